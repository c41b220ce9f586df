/*
 * Holds the metadata of one stored file as public string fields, which QiNiuUploaderV2 fills by
 * parsing an upload response with Gson, and builds display addresses from serverName.
 */
package com.drareza.seller.oss;

import com.drareza.seller.api.APIs;

import java.io.Serializable;

public class QiNiuModel implements Serializable{

    public String serverBucket;
    public String serverName;
    public String originalName;
    public String fileExt;
    public String imageAt;
    public String imageAve;

    public String fileType;
    public String focalLength;
    public String colorSpace;
    public String aperture;
    public String yResolution;
    public String brightness;
    public String whiteBalance;
    public String exposure;
    public String height;
    public String orientation;
    public String sensingMethod;
    public String shutterSpeed;
    public String flash;
    public String meteringMode;
    public String width;
    public String gps;
    public String equip;
    public String xResolution;
    public String agent;
    public String iso;

    public QiNiuModel(String serverName) {
        this.serverName = serverName;
    }

    public QiNiuModel() {
    }

    /**
     * Joins APIs.IMG_HOST and serverName with no separator added; a null serverName ends the
     * result with the text "null".
     */
    public String getUrl(){
        return APIs.IMG_HOST + serverName;
    }

    /**
     * Same as getUrl plus the literal suffix _400x400, e.g. serverName abc gives IMG_HOST +
     * "abc_400x400".
     */
    public String getThumbnail(){
        return APIs.IMG_HOST + serverName + "_400x400";
    }

    @Override
    public String toString() {
        return "QiNiuModel{" +
                "serverName='" + serverName + '\'' +
                ", originalName='" + originalName + '\'' +
                '}';
    }
}
