/*
 * Holds an app update notice parsed from JSON. Several fields read JSON keys that differ from
 * their names, and version accepts either "version" or "ver".
 */
package com.drareza.seller.model.common;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApkVersionModel implements Serializable {

    public String url;

    /**
     * Whichever of the two keys is present fills this field.
     */
    @SerializedName(value = "version", alternate = {"ver"})
    public int version;

    @SerializedName("title")
    public String name;

    @SerializedName("body")
    public String updateContent;

    @SerializedName("isUpdate")
    public boolean isForceUpdate;

    @SerializedName("isAlert")
    public boolean isAlert;
}
