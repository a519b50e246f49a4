/*
 * Holder for one update's name, numeric code, download url, date and notes.
 * DialogUtil.showUpdateDialog shows the name, date and content, and it opens the url.
 */
package com.galtavan.chainbeesmarthome.model;

/**
 * The update descriptor read from version.json.
 */
public class Version {
    String name;
    int code;
    String url;
    String date;
    String content;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Passed to Uri.parse and opened with ACTION_VIEW when Update now is tapped.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
