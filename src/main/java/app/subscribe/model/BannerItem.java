/*
 * Data for one banner page: background, badge image, title and text.
 */
package app.subscribe.model;

public final class BannerItem {
	/**
	 * 背景资源ID
	 */
	public Integer bgResId;
	/**
	 * 角标的图资源
	 */
	public Integer iconResId;
	/**
	 * 标题信息
	 */
	public String title;
	/**
	 * 内容
	 */
	public String content;
}
