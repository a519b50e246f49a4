/*
 * Holds one message entry: a numeric id, the text, a date string, two links and a device type id.
 * Only id, content, date, link and picLink have setters.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

/**
 * One platform message or device alert of the message lists.
 */
public class Info implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * A long, unlike the String ids of the other models, so ids compare numerically.
     */
    long id;
    String content;
    String date;
    String link;
    String picLink;
    String devTypeId;
    String dateFormat;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPicLink() {
        return picLink;
    }

    public void setPicLink(String picLink) {
        this.picLink = picLink;
    }

    /**
     * devTypeId and dateFormat have no setter, so only code in this package, deserialization or
     * field reflection can fill them; otherwise they stay null.
     */
    public String getDevTypeId() {
        return devTypeId;
    }

    public String getDateFormat() {
        return dateFormat;
    }
}
