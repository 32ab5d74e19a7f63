package com.sylaza.oilbuy.mine.bean;

/** One entry of the hazardous-goods registration menu: its name, icon (0-4) and the screen it opens (flag 0-4). */
public class OfficialBean {
    private String name;
    private int img;
    private int flag;

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public int getFlag() {
        return flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
