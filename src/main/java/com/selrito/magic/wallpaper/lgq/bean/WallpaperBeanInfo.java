/*
 * Plain data holder for one favourite: a nullable Long id and the image url. FavouritesTest reads
 * back, through getImage, the url that was passed to GreenDaoUtil.toggleLike.
 */
package com.selrito.magic.wallpaper.lgq.bean;

/**
 * One favourite wallpaper: a row of WALLPAPER_BEAN_INFO.
 */
public class WallpaperBeanInfo {

    private Long id;
    private String image;

    public WallpaperBeanInfo() {
    }

    public WallpaperBeanInfo(Long id, String image) {
        this.id = id;
        this.image = image;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
