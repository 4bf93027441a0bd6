/*
 * Keeps List<? extends VpsInfo> available at runtime for Gson deserialization.
 */
package com.elbelia.master.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class VpsInfoListType extends TypeToken<List<? extends VpsInfo>> {
}
