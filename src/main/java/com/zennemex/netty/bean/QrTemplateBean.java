/*
 * Plain data holder for a QR template. It stores int geometry (id, composite, size, position,
 * rotation) and string colors and styles for the body, three eye groups, a frame and a logo, along
 * with a few other strings. Each field has a public getter and setter that read or write it
 * directly, with no validation and no defaults beyond Java's 0 and null.
 */
package com.zennemex.netty.bean;

public class QrTemplateBean {

    private int _id;
    private int composite;
    private int width;
    private int height;
    private int x;
    private int y;
    private int rotate;
    /**
     * Colors are kept as unparsed strings and nothing here checks their format, so a malformed
     * value only shows up where a caller parses it.
     */
    private String forecolor;
    private String backcolor;
    private String qrstyle;
    private String styleimg;

    /**
     * Three parallel groups (left, right, bottom), each with a style and an outer and inner color;
     * all of them are independent strings that stay null until set.
     */
    private String lefteyestyle;
    private String lefteyeoutcolor;
    private String lefteyeincolor;
    private String righteyestyle;
    private String righteyeoutcolor;
    private String righteyeincolor;
    private String bottomeyestyle;
    private String bottomeyeoutcolor;
    private String bottomeyeincolor;

    private String framestyle;//框架样式
    private String framecolor;//外框颜色
    /**
     * The three frame sizes are plain ints with no range check, so negative or zero values are
     * stored as given.
     */
    private int framesize;//外框大小
    private int frameoutsize;//外框外边距
    private int frameinsize;//外框内边距

    /**
     * These last five strings carry no format rule here; each is null until its setter is called.
     */
    private String logo;//LOGO
    private String index;
    private String prev;
    private String img;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public int getComposite() {
        return composite;
    }

    public void setComposite(int composite) {
        this.composite = composite;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getForecolor() {
        return forecolor;
    }

    public void setForecolor(String forecolor) {
        this.forecolor = forecolor;
    }

    public String getBackcolor() {
        return backcolor;
    }

    public void setBackcolor(String backcolor) {
        this.backcolor = backcolor;
    }

    public String getQrstyle() {
        return qrstyle;
    }

    public void setQrstyle(String qrstyle) {
        this.qrstyle = qrstyle;
    }

    public String getStyleimg() {
        return styleimg;
    }

    public void setStyleimg(String styleimg) {
        this.styleimg = styleimg;
    }

    public String getLefteyestyle() {
        return lefteyestyle;
    }

    public void setLefteyestyle(String lefteyestyle) {
        this.lefteyestyle = lefteyestyle;
    }

    public String getLefteyeoutcolor() {
        return lefteyeoutcolor;
    }

    public void setLefteyeoutcolor(String lefteyeoutcolor) {
        this.lefteyeoutcolor = lefteyeoutcolor;
    }

    public String getLefteyeincolor() {
        return lefteyeincolor;
    }

    public void setLefteyeincolor(String lefteyeincolor) {
        this.lefteyeincolor = lefteyeincolor;
    }

    public String getRighteyestyle() {
        return righteyestyle;
    }

    public void setRighteyestyle(String righteyestyle) {
        this.righteyestyle = righteyestyle;
    }

    public String getRighteyeoutcolor() {
        return righteyeoutcolor;
    }

    public void setRighteyeoutcolor(String righteyeoutcolor) {
        this.righteyeoutcolor = righteyeoutcolor;
    }

    public String getRighteyeincolor() {
        return righteyeincolor;
    }

    public void setRighteyeincolor(String righteyeincolor) {
        this.righteyeincolor = righteyeincolor;
    }

    public String getBottomeyestyle() {
        return bottomeyestyle;
    }

    public void setBottomeyestyle(String bottomeyestyle) {
        this.bottomeyestyle = bottomeyestyle;
    }

    public String getBottomeyeoutcolor() {
        return bottomeyeoutcolor;
    }

    public void setBottomeyeoutcolor(String bottomeyeoutcolor) {
        this.bottomeyeoutcolor = bottomeyeoutcolor;
    }

    public String getBottomeyeincolor() {
        return bottomeyeincolor;
    }

    public void setBottomeyeincolor(String bottomeyeincolor) {
        this.bottomeyeincolor = bottomeyeincolor;
    }

    public String getFramestyle() {
        return framestyle;
    }

    public void setFramestyle(String framestyle) {
        this.framestyle = framestyle;
    }

    public String getFramecolor() {
        return framecolor;
    }

    public void setFramecolor(String framecolor) {
        this.framecolor = framecolor;
    }

    public int getFramesize() {
        return framesize;
    }

    public void setFramesize(int framesize) {
        this.framesize = framesize;
    }

    public int getFrameoutsize() {
        return frameoutsize;
    }

    public void setFrameoutsize(int frameoutsize) {
        this.frameoutsize = frameoutsize;
    }

    public int getFrameinsize() {
        return frameinsize;
    }

    public void setFrameinsize(int frameinsize) {
        this.frameinsize = frameinsize;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
