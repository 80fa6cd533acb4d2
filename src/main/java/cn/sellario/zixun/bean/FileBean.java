package cn.sellario.zixun.bean;

/**
 * A text or picture block being edited: text, local picture path, or uploaded file id (imgUrl).
 */
public class FileBean {
    /**
     * Only text, imgPath and imgUrl have getters; imgName and sort are stored but not read here.
     */
    private String text;
    private String imgPath;
    private String imgName;
    private String imgUrl;
    private String sort;

    public FileBean(String text, String imgPath, String imgName, String imgUrl, String sort) {
        this.text = text;
        this.imgPath = imgPath;
        this.imgName = imgName;
        this.imgUrl = imgUrl;
        this.sort = sort;
    }

    public String getText() {
        return text;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * The only field that can change after construction.
     */
    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
