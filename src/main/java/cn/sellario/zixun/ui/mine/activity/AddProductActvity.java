/*
 * A form for creating or editing a product, with a title, an industry, up to five labels, a detail
 * text and a three-column picture grid. If the launching intent carries an "id" extra, the screen
 * loads that product through MinePresenter and works in edit mode; without it, the screen starts
 * with an empty grid. fileBeanList backs the grid, and a null entry in it is the adapter's "add"
 * cell. Submit runs a chain of presenter callbacks. delPicFiled sends one image edit per queued
 * old picture, each answered by editSuccess. uploadShopPic then uploads one local picture at a
 * time, each answered by uploadSuccess(fileId, pos). Finally addProduct saves the product and
 * saveSuccess closes the screen.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.AddPicAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.DelPicFiledIdBean;
import cn.sellario.zixun.bean.FileBean;
import cn.sellario.zixun.bean.PicBean;
import cn.sellario.zixun.bean.ProductDetailBean;
import cn.sellario.zixun.ui.mine.interfaces.IAddProductView;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.ui.mine.interfaces.IProductDetailView;
import cn.sellario.zixun.ui.mine.interfaces.IUploadView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.FileChooseUtil;
import cn.sellario.zixun.utils.ImageUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.AddProductResp;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.vo.ProductEntityBean;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class AddProductActvity extends BaseActivity implements IAddProductView, IUploadView, IProductDetailView, IClassTypeView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.et_label1)
    EditText etLabel1;
    @BindView(R.id.et_label2)
    EditText etLabel2;
    @BindView(R.id.et_label3)
    EditText etLabel3;
    @BindView(R.id.et_label4)
    EditText etLabel4;
    @BindView(R.id.et_label5)
    EditText etLabel5;
    @BindView(R.id.et_detail)
    EditText etDetail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Media from the most recent gallery result, cleared or replaced on each result.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    /**
     * Grid entries, with null as the add cell. An entry with an empty imgUrl and a non-empty
     * imgPath is a local crop still to be uploaded; uploadSuccess writes the returned file id into
     * imgUrl.
     */
    private List<FileBean> fileBeanList = new ArrayList<>();
    /**
     * Grid position whose picture the open picker will replace; -1 means picked pictures are
     * appended.
     */
    private int index = -1;
    /**
     * In add mode, starts as "" and becomes the file id of the first uploaded picture; later
     * uploads send it as their group.
     */
    private String fileGroupId = "";
    /**
     * Used for new pictures or for an entry that has no server id yet.
     */
    private static final int RequestCode = 790;
    /**
     * Used when replacing a picture that already has a server id, so the old id is queued for
     * removal.
     */
    private static final int DelRequestCode = 792;
    private boolean isEdit =false;
    private String id;
    private MinePresenter minePresenter;
    /**
     * Server file ids queued for removal in edit mode; each flag turns true once editSuccess
     * confirms that entry.
     */
    private List<DelPicFiledIdBean> delFiledIds;
    /**
     * Set once the ProductType list has arrived, so later taps reuse the built picker instead of
     * refetching.
     */
    private boolean hadIndustryData;
    private OptionsPickerView industryPicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pro;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.my_pro));
        id = getIntent().getStringExtra("id");
        // This must run before either branch, because both the detail callback and the add-mode
        // branch use addPicAdapter.
        initRecyclerView();
        if (!TextUtils.isEmpty(id)) {
            isEdit =true;
            minePresenter.getProductDetail(this,id);
        }else {
            isEdit =false;
            // A new product starts with only the add cell.
            fileBeanList.add(null);
            addPicAdapter.updateData(fileBeanList);
        }
    }

    /**
     * 初始化图片列表
     */
    private void initRecyclerView() {
        addPicAdapter = new AddPicAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(addPicAdapter);
        /**
         * 每个item点击事件
         */
        addPicAdapter.setOnItemClickListener(new AddPicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                if (null == fileBeanList.get(pos)) {//添加图片,最多9张
                    // A tapped picture whose picker was cancelled left its index; the add cell appends.
                    index = -1;
                    // The size includes the add cell, so 10 - size leaves room for nine pictures;
                    // for example, 4 pictures plus the add cell give a size of 5, which allows 5
                    // more.
                    FileChooseUtil.openGalleryWithRectCrop(mActivity, 10 - fileBeanList.size(), null, 211, 184, RequestCode);
                }else {//选择/修改图片
                    String path = fileBeanList.get(pos).getImgUrl();
                    index = pos;//图片position
                    // A picture with no server id is only swapped for a new crop; one with a
                    // server id goes through DelRequestCode so its old id gets queued.
                    if (TextUtils.isEmpty(path)){
                        FileChooseUtil.openGalleryWithRectCrop(mActivity, 1, null, 211, 184, RequestCode);
                    }else {
                        FileChooseUtil.openGalleryWithRectCrop(mActivity, 1, null, 211, 184, DelRequestCode);
                    }
                }
            }

            @Override
            public void delClick(int pos) {
                // With nine pictures there is no add cell; one deletion frees a place for it.
                if (!fileBeanList.contains(null)) fileBeanList.add(null);
                String path = fileBeanList.get(pos).getImgUrl();
                // A local-only picture was never uploaded, so it is dropped without any server
                // request.
                if (TextUtils.isEmpty(path)){
                    fileBeanList.remove(pos);
                    if (fileBeanList.size() == 0) fileBeanList.add(null);
                    addPicAdapter.updateData(fileBeanList);
                }else {
                    // In edit mode the server id is only queued here; the removal request is sent
                    // on submit, by delPicFiled.
                    if (isEdit &&!TextUtils.isEmpty(path)){
                        if (delFiledIds == null) delFiledIds = new ArrayList<>();
                        delFiledIds.add(new DelPicFiledIdBean(path,false));
                    }
                    fileBeanList.remove(pos);
                    addPicAdapter.updateData(fileBeanList);
                }
            }
        });
    }

    @OnClick({R.id.tv_industry, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_industry://行业
                // The first tap fetches the types, and getSuccess builds and shows the picker.
                if (hadIndustryData && industryPicker != null) {
                    industryPicker.show();
                } else {
                    minePresenter.getClassTypeList(this, "ProductType");
                }
                break;
            case R.id.tv_submit://提交
                // These are kept in fields because uploadShopPic reads them later, from presenter
                // callbacks.
                name = etTitle.getText().toString().trim();
                content = etDetail.getText().toString().trim();
                labels = new String[5];
                labels[0] = etLabel1.getText().toString().trim();
                labels[1] = etLabel2.getText().toString().trim();
                labels[2] = etLabel3.getText().toString().trim();
                labels[3] = etLabel4.getText().toString().trim();
                labels[4] = etLabel5.getText().toString().trim();
                String mainLables = toStrings(labels,',');
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(content) ||
                        TextUtils.isEmpty(mainLables)|| tvIndustry.getTag() == null) {
                    ToastUtil.showToast(this, getString(R.string.improve_content));
                    return;
                }
                // The "add" cell is taken out for the picture check, so that index 0 is the first
                // real picture, which becomes the main image; it goes back at the end after the
                // check, so a failed upload or save leaves it in the grid.
                fileBeanList = addPicAdapter.getDatas();
                for (int i = 0; i < fileBeanList.size(); i++) {
                    if (null == fileBeanList.get(i)){
                        fileBeanList.remove(i);
                    }
                }
                // && binds tighter than ||, so this fails when the grid is empty or when the first
                // entry has neither a local path nor a server id.
                if (fileBeanList.size() == 0 || TextUtils.isEmpty(fileBeanList.get(0).getImgPath()) && TextUtils.isEmpty(fileBeanList.get(0).getImgUrl())) {
                    fileBeanList.add(null);
                    ToastUtil.showToast(this, getString(R.string.improve_content));
                    return;
                }
                if (fileBeanList.size() < 9) fileBeanList.add(null);
                // In edit mode, queued removals are sent before any upload, and delPicFiled moves
                // on to the uploads. In add mode, fileGroupId is reset so that the first upload
                // starts a new group.
                if (isEdit){
                    if (delFiledIds != null && delFiledIds.size()>0){
                        delPicFiled();
                    }else {
                        uploadShopPic();
                    }
                } else {
                    fileGroupId = "";
                    uploadShopPic();
                }
                break;
        }
    }

    /**
     * Form values captured at submit, used when uploadShopPic finally saves.
     */
    private String name;
    private String content;
    private String[] labels;

    /**
     * 用分隔符separator拼接非空字符串
     */
    public static String toStrings(String[] parts, char separator) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (!TextUtils.isEmpty(parts[i])) {
                stringBuilder.append(parts[i] + separator);
            }
        }
        if (stringBuilder.length() == 0) return "";
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    @Override
    public void uploadSuccess(String fileId) {

    }

    @Override
    public void saveSuccess() {
        ToastUtil.showToast(this, getResources().getString(R.string.success),true);
        finish();
    }

    @Override
    public void delSuccess(int pos) {
        // Drops the entry at the reported position and redraws the grid.
        fileBeanList.remove(pos);
        addPicAdapter.updateData(fileBeanList);
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadSuccess(String fileId, int pos) {
        // The stored id makes uploadShopPic skip this entry on its next pass. In add mode, the
        // first entry's id becomes the group id sent with the later uploads.
        fileBeanList.get(pos).setImgUrl(fileId);
        if (pos == 0 && !isEdit) fileGroupId = fileId;
        uploadShopPic();
    }

    @Override
    public void editSuccess(String id,int pos) {
        // Marks this entry confirmed, then delPicFiled sends the next unconfirmed one or starts
        // the uploads.
        delFiledIds.set(pos,new DelPicFiledIdBean(id,true));
        delPicFiled();
    }

    /**
     * Sends a remove request for the first unconfirmed entry; its editSuccess comes back here. If
     * all entries are confirmed, it goes on to the picture uploads.
     */
    private void delPicFiled() {
        boolean del = true;
        for (int pos = 0; pos < delFiledIds.size(); pos++) {
            DelPicFiledIdBean bean = delFiledIds.get(pos);
            if (!bean.isDel()){
                del = false;
            }
            if (!del){
                // pos is passed along so that editSuccess marks this same entry.
                minePresenter.editImage((IUploadView) mActivity, new ImageResp(bean.getFileId(), "", "", "1"),pos);
                break;
            }
        }
        if (del) uploadShopPic();
    }

    private void uploadShopPic() {
        // Each call starts at most one upload, for the first local-only entry, and uploadSuccess
        // calls back in to start the next. For example, [A local, B uploaded, C local] uploads A,
        // then C, and only then saves. When nothing is left to upload, the product is saved.
        int i = 0;
        boolean uploading = false;
        for (; i < fileBeanList.size(); i++) {
            FileBean bean = fileBeanList.get(i);
            if (!uploading && null != bean && !TextUtils.isEmpty(bean.getImgPath()) && TextUtils.isEmpty(bean.getImgUrl())) {
                uploading = true;
                // Edit mode sends the product id as the group; add mode sends fileGroupId, which
                // is "" for the first picture and that picture's id afterwards.
                minePresenter.uploadImageWithIndex(this, new ImageResp("", isEdit ? id : fileGroupId, ImageUtil.imageToBase64(bean.getImgPath())),i);
            }
        }
        if (!uploading) {
            // The industry code stored by the picker or by the loaded detail.
            String industryId = (String) tvIndustry.getTag();
            if (isEdit){
                KLog.d("-------------------EditProduct");
                // Edit mode passes the product id, and the first entry's file id serves as the
                // main image.
                minePresenter.addProduct(this,new AddProductResp(new ProductEntityBean(id,name, content, toStrings(labels, ','), fileBeanList.get(0).getImgUrl(), "16", industryId)));
            }else {
                KLog.d("-------------------AddProduct");
                // Add mode passes the first picture's file id both as the first argument and as
                // the main image.
                minePresenter.addProduct(this,new AddProductResp(new ProductEntityBean(fileBeanList.get(0).getImgUrl(), name, content, toStrings(labels, ','), fileBeanList.get(0).getImgUrl(), "4", industryId)));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker changes nothing here, so index may stay set until the add cell resets
        // it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode://选择图片
                    list.clear();
                    list.addAll(PictureSelector.obtainMultipleResult(intent));
                    if (list.isEmpty()) return;
                    for (int i = 0; i < fileBeanList.size(); i++) {
                        if (null == fileBeanList.get(i)){
                            fileBeanList.remove(i);
                        }
                    }
                    KLog.d(GsonUtil.GsonString(list));
                    if (index<0){
                        for (int i = 0; i < list.size(); i++) {
                            LocalMedia bean = list.get(i);
                            if (bean == null) continue;
                            fileBeanList.add(new FileBean("", bean.getCutPath(), "", "", ""));
                        }
                        addPicAdapter.setData(fileBeanList);
                    }else {
                        // Replaces the tapped entry with the new crop; its empty imgUrl marks it
                        // for upload.
                        addPicAdapter.getDatas().set(index,new FileBean("", list.get(0).getCutPath(), "", "", ""));
                        index = -1;
                    }
                    // The add cell returns only while there are fewer than nine entries.
                    if (addPicAdapter.getDatas().size()<9)fileBeanList.add(null);
                    addPicAdapter.notifyDataSetChanged();
                    break;
                case DelRequestCode://修改图片
                    list = PictureSelector.obtainMultipleResult(intent);
                    if (list.isEmpty() || index<0) return;
                    if (isEdit){
                        if (delFiledIds == null) delFiledIds = new ArrayList<>();
                        // The old server id is queued before its entry is overwritten, so submit
                        // removes it from the server.
                        delFiledIds.add(new DelPicFiledIdBean(fileBeanList.get(index).getImgUrl(),false));
                    }
                    for (int i = 0; i < fileBeanList.size(); i++) {
                        if (null == fileBeanList.get(i)){
                            fileBeanList.remove(i);
                        }
                    }
                    addPicAdapter.getDatas().set(index,new FileBean("", list.get(0).getCutPath(), "", "", ""));
                    index = -1;
                    if (addPicAdapter.getDatas().size()<9)fileBeanList.add(null);
                    addPicAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void getProductDetailSuccess(ProductDetailBean data) {
        etTitle.setText(data.getProductName());
        // Puts the cursor at the end of the loaded name.
        etTitle.setSelection(TextUtils.isEmpty(data.getProductName()) ? 0 : data.getProductName().length());
        tvIndustry.setText(TextUtils.isEmpty(data.getProductTypeName())?"":data.getProductTypeName());
        // The tag holds the industry code, which submit checks and sends.
        tvIndustry.setTag(data.getProductType());
        if (!TextUtils.isEmpty(data.getMainLable())){
            // The five label fields take the comma-separated parts in order. Any part after the
            // fourth is written to etLabel5, so the last one wins; "a,b,c,d,e,f" leaves etLabel5
            // as "f".
            String[] split = data.getMainLable().split(",");
            for (int i = 0; i < split.length; i++) {
                if (i==0){
                    etLabel1.setText(split[i]);
                }else if (i==1) {
                    etLabel2.setText(split[i]);
                }else if (i==2) {
                    etLabel3.setText(split[i]);
                }else if (i==3) {
                    etLabel4.setText(split[i]);
                }else {
                    etLabel5.setText(split[i]);
                }
            }
        }
        etDetail.setText(data.getComment());
        if (data.getProductPic().size() == 0) {
            fileBeanList.add(null);
        } else {
            for (PicBean picBean : data.getProductPic()) {
                // Server pictures carry a file id and no local path, so uploadShopPic skips them.
                fileBeanList.add(new FileBean("", "", "", picBean.getFileId(), ""));
            }
            fileBeanList.add(null);
        }
        addPicAdapter.updateData(fileBeanList);
    }

    @Override
    public void getSuccess(List<ClassTypeBean> list) {

    }

    @Override
    public void getSuccess(List<ClassTypeBean> beans, String flag) {//选择类型
        // The flag matches the one sent by the industry tap.
        if ("ProductType".equals(flag)) {
            hadIndustryData = true;
            List<String> data = new ArrayList<>();
            for (ClassTypeBean bean : beans) {
                data.add(bean.getDicValue());
            }
            industryPicker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
                // The selection shows the type's value and stores its code as the tag.
                tvIndustry.setText(beans.get(options1).getDicValue());
                tvIndustry.setTag(beans.get(options1).getDicCode());
            }).setTitleText(getString(R.string.industry))
                    .setTitleColor(getResources().getColor(R.color.theme))
                    .setCyclic(false, false, false)
                    .setDividerColor(getResources().getColor(R.color.backgound))
                    .setTextColorCenter(getResources().getColor(R.color.theme))
                    .setContentTextSize(17)
                    .build();
            // The picker lists values in the same order as beans, so options1 indexes both.
            industryPicker.setPicker(data);
            industryPicker.show();
        }
    }
}
