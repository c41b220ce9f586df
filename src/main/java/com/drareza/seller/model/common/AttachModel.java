/*
 * Serializable holder of an attachment's id, original name, and server bucket, name and URL
 * strings.
 */
package com.drareza.seller.model.common;

import java.io.Serializable;

public class AttachModel implements Serializable {
    public String id;
    public String originalName;
    public String serverBucket;
    public String serverName;
    public String serverUrl;
}
