/*
 * Describes a scene by id, family id, name, icon URL and creation time, with a LableModel for its
 * linked condition and text fields for link, timers, rapid_scene and exe_on_off. The two
 * constructors differ only in whether rapid_scene and exe_on_off are set; neither sets link or
 * timers, so those stay null until their setters run.
 */
package com.galtavan.chainbeesmarthome.model;

import java.io.Serializable;

public class Scene implements Serializable {
    String id;
    String family_id;
    String name;
    String icon_url;
    String create_time;
    // 联动场景
    LableModel labels;
    String link;
    // 定时场景-->描述一个具体的时间和时间间隔
    String timers;
    String rapid_scene;
    String exe_on_off;

    /**
     * Leaves every field null, so each value must come from the setters.
     */
    public Scene() {
    }

    /**
     * rapid_scene and exe_on_off stay null with this constructor.
     */
    public Scene(String id, String family_id, String name, String icon_url,
            String create_time, LableModel labels) {
        super();
        this.id = id;
        this.family_id = family_id;
        this.name = name;
        this.icon_url = icon_url;
        this.create_time = create_time;
        this.labels = labels;
    }

    /**
     * The parameters rapidScene and exeOnOff feed the snake_case fields rapid_scene and
     * exe_on_off.
     */
    public Scene(String id, String family_id, String name, String icon_url,
            String create_time, LableModel labels, String rapidScene,
            String exeOnOff) {
        super();
        this.id = id;
        this.family_id = family_id;
        this.name = name;
        this.icon_url = icon_url;
        this.create_time = create_time;
        this.labels = labels;
        this.rapid_scene = rapidScene;
        this.exe_on_off = exeOnOff;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExe_on_off() {
        return exe_on_off;
    }

    public String getFamily_id() {
        return family_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getId() {
        return id;
    }

    public LableModel getLabels() {
        return labels;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getRapid_scene() {
        return rapid_scene;
    }

    public String getTimers() {
        return timers;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExe_on_off(String exe_on_off) {
        this.exe_on_off = exe_on_off;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Keeps the given LableModel rather than copying it, so later edits to that object change this
     * scene too.
     */
    public void setLabels(LableModel labels) {
        this.labels = labels;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRapid_scene(String rapid_scene) {
        this.rapid_scene = rapid_scene;
    }

    public void setTimers(String timers) {
        this.timers = timers;
    }

    @Override
    public String toString() {
        // Labels appear through LableModel, which does not override toString, so the output shows
        // its class name and hash code rather than its fields.
        return "Scene [id=" + id + ", family_id=" + family_id + ", name="
                + name + ", icon_url=" + icon_url + ", create_time="
                + create_time + ", labels=" + labels + ",rapidScene="
                + rapid_scene + ",exeOnOff=" + exe_on_off + ",link=" + link
                + "=timer=+" + timers + "]";
    }

}
