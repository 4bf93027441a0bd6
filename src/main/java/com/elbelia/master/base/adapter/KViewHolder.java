/*
 * A BaseViewHolder that also keeps its item view as containerView, readable by field or by getter.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package com.elbelia.master.base.adapter;

import android.view.View;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

@Keep
public class KViewHolder extends BaseViewHolder {

    public final View containerView;

    public View getContainerView() {
        return containerView;
    }

    public KViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }


}
