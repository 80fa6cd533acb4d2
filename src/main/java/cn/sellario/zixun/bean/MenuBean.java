package cn.sellario.zixun.bean;

/**
 * A row of the seller menu: the view id that identifies it, its title, icon and switch state.
 */
public class MenuBean {
    /**
     * A view id, so a clicked view's getId() finds its row.
     */
    private int id;
    private String title;
    private int resId;
    private boolean checked;

    public MenuBean(int id, String title, int resId, boolean checked) {
        this.id = id;
        this.title = title;
        this.resId = resId;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getResId() {
        return resId;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only field that can change after construction.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
