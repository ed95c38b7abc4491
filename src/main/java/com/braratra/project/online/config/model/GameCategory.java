/*
 * Serializable holder for one game category: name, icon, URL and an optional error icon. Every
 * field starts null and changes only through its setter.
 */
package com.braratra.project.online.config.model;

import java.io.Serializable;

public final class GameCategory implements Serializable {
    private Integer errorIcon;
    private String icon;
    private String name;
    private String url;


    /**
     * Boxed Integer, so it is null until set; unboxing it without a check throws
     * NullPointerException.
     */
    public final Integer getErrorIcon() {
        return errorIcon;
    }

    public final String getIcon() {
        return icon;
    }

    public final String getName() {
        return name;
    }

    public final String getUrl() {
        return url;
    }

    public final void setErrorIcon(Integer errorIcon) {
        this.errorIcon = errorIcon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
