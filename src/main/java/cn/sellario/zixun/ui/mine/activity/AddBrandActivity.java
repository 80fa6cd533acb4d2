/*
 * Lets a user create a brand, or edit one when the launching intent carries an "id" extra, by
 * filling form fields and picking a circular thumbnail and up to nine cropped shop pictures.
 * Submission is an asynchronous chain driven by MinePresenter callbacks. A newly picked thumbnail
 * is uploaded first. In edit mode, queued server pictures are then deleted one at a time. Next,
 * local pictures without a URL are uploaded one at a time, and addBrand sends the entity last.
 * fileBeanList backs the picture grid, with a null entry kept last as the add cell, and dropdown
 * choices live as codes in view tags.
 */
package cn.sellario.zixun.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sellario.base.utils.GsonUtil;
import cn.sellario.zixun.R;
import cn.sellario.zixun.adapter.AddPicAdapter;
import cn.sellario.zixun.base.BaseActivity;
import cn.sellario.zixun.bean.BrandDetailBean;
import cn.sellario.zixun.bean.ClassTypeBean;
import cn.sellario.zixun.bean.DelPicFiledIdBean;
import cn.sellario.zixun.bean.FileBean;
import cn.sellario.zixun.bean.MessageEvent;
import cn.sellario.zixun.bean.PicBean;
import cn.sellario.zixun.ui.mine.interfaces.IAddBrandView;
import cn.sellario.zixun.ui.mine.interfaces.IBrandDetailView;
import cn.sellario.zixun.ui.mine.interfaces.IClassTypeView;
import cn.sellario.zixun.ui.mine.interfaces.IUploadView;
import cn.sellario.zixun.ui.mine.presenter.MinePresenter;
import cn.sellario.zixun.utils.FileChooseUtil;
import cn.sellario.zixun.utils.GlideUtil;
import cn.sellario.zixun.utils.ImageUtil;
import cn.sellario.zixun.utils.ToastUtil;
import cn.sellario.zixun.vo.AddBrandResp;
import cn.sellario.zixun.vo.BrandEntityBean;
import cn.sellario.zixun.vo.ImageResp;
import cn.sellario.zixun.widget.CircleImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the four view interfaces so MinePresenter can report save, delete, upload,
 * dictionary-list and brand-detail results back into this screen.
 */
public class AddBrandActivity extends BaseActivity implements IAddBrandView, IUploadView, IClassTypeView, IBrandDetailView {
    @BindView(R.id.iv_thumb)
    CircleImageView ivThumb;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    /********************************/
    @BindView(R.id.et_title)
    EditText etTitle;
    /**
     * The tag, not the text, carries the industry code that submit sends; tvAmount and tvMode
     * follow the same pattern.
     */
    @BindView(R.id.tv_industry)
    TextView tvIndustry;//行业属性
    @BindView(R.id.tv_amount)
    TextView tvAmount;//投资金额
    @BindView(R.id.et_area)
    EditText etArea;//占地面积
    @BindView(R.id.et_shop_amount)
    EditText etShopAmount;//门店数量
    @BindView(R.id.tv_mode)
    TextView tvMode;//加盟模式
    @BindView(R.id.et_joining_area)
    EditText etJoiningArea;//开放区域
    @BindView(R.id.et_alliance_fund)
    EditText etAllianceFund;//加盟费
    @BindView(R.id.et_bond)
    EditText etBond;//保证金
    @BindView(R.id.et_contract_period)
    EditText etContractPeriod;//合同期限
    @BindView(R.id.et_detail)
    EditText etDetail;//品牌描述
    /********************************/
    private MinePresenter minePresenter;
    /**
     * Snapshot of the form taken once submit passes validation; the asynchronous chain reads it
     * later, when uploadShopPic finally builds the entity.
     */
    private String BrandName, IndustryType, InvestAmount, ContractPeriod, Area, StoreNum, FranchiseGold, Bond, Comment, FranchiseModel, FranchiseArea;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Thumbnail picker result; the cropped path of its first entry is uploaded when the
     * thumbnail's IMAGE_TAG is null.
     */
    private List<LocalMedia> thumbList = new ArrayList<>();
    /**
     * Picks new pictures or replaces a not-yet-uploaded one; DelRequestCode is used when replacing
     * a picture that already has a URL, so the old file can be queued for deletion.
     */
    private static final int RequestCode = 789;
    private static final int DelRequestCode = 791;
    /**
     * Backing list of the picture grid: FileBeans for pictures plus one null add cell kept last,
     * which onActivityResult strips before changing entries so positions stay valid.
     */
    private List<FileBean> fileBeanList = new ArrayList<>();
    private AddPicAdapter addPicAdapter;
    //选择器
    private OptionsPickerView industryPicker, modePicker, amountPicker;

    /**
     * Grid position the pending picker result should replace, or -1 when it should append.
     */
    private int index = -1;
    /**
     * In add mode, the value returned by the upload of picture 0; it is sent as the group with
     * later uploads and as the first field of the new brand.
     */
    private String fileGroupId = "";
    private boolean isEdit = false;
    /**
     * Brand id from the intent; non-empty means edit mode, and it then serves as the upload group
     * and the entity id.
     */
    private String id;
    /**
     * Set once the industry list has arrived, so later taps show the cached picker instead of
     * requesting again; hadAmountData and hadModeData do the same for their pickers.
     */
    private boolean hadIndustryData;
    private boolean hadAmountData;
    private boolean hadModeData;
    /**
     * Server files queued for deletion in edit mode, created lazily; each entry's flag turns true
     * once editSuccess confirms it.
     */
    private List<DelPicFiledIdBean> delFiledIds;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_brand;
    }

    @Override
    protected void initPresenter() {
        minePresenter = new MinePresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.my_brand));
        // A missing or empty extra selects add mode.
        id = getIntent().getStringExtra("id");
        initRecyclerView();
        // Registered here and unregistered in onDestroy, so getExitResult receives events only
        // while this screen exists.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(id)) {
            //编辑
            isEdit = true;
            // The grid is filled in getBrandDetailSuccess, which also appends the add cell.
            minePresenter.getBrandDetail(this, id);
        } else {
            isEdit = false;
            // A lone null entry renders as the add cell of an empty form.
            fileBeanList.add(null);
            addPicAdapter.updateData(fileBeanList);
        }
    }


    private void initRecyclerView() {

        addPicAdapter = new AddPicAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(addPicAdapter);

        addPicAdapter.setOnItemClickListener(new AddPicAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (fileBeanList.get(position) == null) {
                    // A tapped picture whose picker was cancelled left its index; the add cell appends.
                    index = -1;
                    // The size includes the add cell, so the allowance is nine minus the pictures
                    // shown: three pictures make four entries and allow six more. The crop ratio
                    // is 211 by 184.
                    FileChooseUtil.openGalleryWithRectCrop(mActivity, 10 - fileBeanList.size(), null, 211, 184, RequestCode);
                } else {
                    // A picture with no URL is only local, so replacing it just swaps the path;
                    // one with a URL is on the server and takes the DelRequestCode route, which
                    // queues the old file in edit mode.
                    String imgUrl = fileBeanList.get(position).getImgUrl();
                    // Remembered so the picker result replaces this cell instead of appending.
                    index = position;
                    if (TextUtils.isEmpty(imgUrl)) {
                        //选择图片
                        FileChooseUtil.openGalleryWithRectCrop(mActivity, 1, null, 211, 184, RequestCode);
                    } else {
                        //修改图片
                        FileChooseUtil.openGalleryWithRectCrop(mActivity, 1, null, 211, 184, DelRequestCode);
                    }
                }
            }

            // Deleting a local-only picture just drops it; deleting an uploaded one in edit mode
            // also queues its URL value as a file id for deletion at submit. In add mode uploaded
            // pictures are only dropped from the list.
            @Override
            public void delClick(int position) {
                // With nine pictures there is no add cell; one deletion frees a place for it.
                if (!fileBeanList.contains(null)) fileBeanList.add(null);
                String imgUrl = fileBeanList.get(position).getImgUrl();
                if (TextUtils.isEmpty(imgUrl)) {
                    fileBeanList.remove(position);
                    addPicAdapter.updateData(fileBeanList);
                    addPicAdapter.notifyDataSetChanged();
                } else {
                    if (isEdit && !TextUtils.isEmpty(imgUrl)) {
                        //编辑状态并且有fileID要删除
                        if (delFiledIds == null) {
                            delFiledIds = new ArrayList<>();
                        }
                        delFiledIds.add(new DelPicFiledIdBean(imgUrl, false));
                    }
                    fileBeanList.remove(position);
                    addPicAdapter.updateData(fileBeanList);
                    addPicAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.iv_thumb, R.id.tv_submit, R.id.tv_industry, R.id.tv_amount, R.id.tv_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_thumb:
                //选择图片
                new AlertDialog.Builder(this)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle(getResources().getString(R.string.select_picture))
                        .setItems(new String[]{getResources().getString(R.string.camera), getResources().getString(R.string.gallery)}, (dialog, which) -> {
                            // Item 0 is the camera and item 1 the gallery; both crop to a circle,
                            // and the PictureConfig.CHOOSE_REQUEST branch of onActivityResult is
                            // the one that handles a thumbnail.
                            switch (which) {
                                case 0:
                                    //相机
                                    FileChooseUtil.openCameraWithCircleCrop(this, null);
                                    break;
                                case 1:
                                    //相册
                                    FileChooseUtil.openGalleryWithCircleCrop(this, null);
                                    break;
                            }
                        })
                        .create().show();
                break;
            // A null tag means that dropdown was never chosen and no detail filled it, so submit
            // stops before reading any field.
            case R.id.tv_submit:
                //提交
                if (tvIndustry.getTag() == null || tvMode.getTag() == null || tvAmount.getTag() == null) {
                    ToastUtil.showToast(this, getString(R.string.improve_content));
                    return;
                }
                // Requires either a stored thumbnail id in the tag or a freshly picked image.
                if (ivThumb.getTag(R.id.IMAGE_TAG) == null && thumbList.size() == 0) {
                    ToastUtil.showToast(this, getString(R.string.improve_content));
                    return;
                }
                // Every field except Comment must be non-empty after trimming.
                BrandName = etTitle.getText().toString().trim();
                IndustryType = (String) tvIndustry.getTag();
                InvestAmount = (String) tvAmount.getTag();
                Area = etArea.getText().toString().trim();
                StoreNum = etShopAmount.getText().toString().trim();

                FranchiseModel = (String) tvMode.getTag();
                FranchiseArea = etJoiningArea.getText().toString().trim();
                ContractPeriod = etContractPeriod.getText().toString().trim();
                FranchiseGold = etAllianceFund.getText().toString().trim();
                Bond = etBond.getText().toString().trim();
                Comment = etDetail.getText().toString().trim();


                if (TextUtils.isEmpty(BrandName) || TextUtils.isEmpty(IndustryType) || TextUtils.isEmpty(InvestAmount) || TextUtils.isEmpty(Area) || TextUtils.isEmpty(StoreNum) || TextUtils.isEmpty(FranchiseModel) || TextUtils.isEmpty(FranchiseArea)
                        || TextUtils.isEmpty(ContractPeriod) || TextUtils.isEmpty(FranchiseGold) || TextUtils.isEmpty(Bond)
                ) {
                    ToastUtil.showToast(this, getString(R.string.improve_content));
                    return;
                } else {
                    // A null IMAGE_TAG means a new thumbnail was picked (the picker result clears the
                    // tag), so it is uploaded first and uploadSuccess(String) continues the chain.
                    // Otherwise the steps start directly from the deletions or the picture
                    // uploads.
                    if (isEdit) {
                        //编辑
                        if (ivThumb.getTag(R.id.IMAGE_TAG) == null) {
                            //缩略图变化
                            minePresenter.uploadImage(this, new ImageResp("", "", ImageUtil.imageToBase64(thumbList.get(0).getCutPath())));
                        } else {
                            //删除要删除的文件
                            if (delFiledIds != null && delFiledIds.size() > 0) {
                                // Deletions run first; delPicFiled calls uploadShopPic once all
                                // are confirmed.
                                delPicFiled();
                            } else {
                                uploadShopPic();
                            }
                        }
                    } else {
                        //新增
                        fileGroupId = "";
                        // With fileGroupId just cleared, the first picture upload goes out with an
                        // empty group value, and the value returned for picture 0 becomes the
                        // group for the rest.
                        if (ivThumb.getTag(R.id.IMAGE_TAG) == null) {
                            minePresenter.uploadImage(this, new ImageResp("", "", ImageUtil.imageToBase64(thumbList.get(0).getCutPath())));
                        } else {
                            //直接新增店品牌
                            uploadShopPic();
                        }
                    }
                }
                break;
            // The first tap fetches the list and getSuccess builds and shows the picker; later
            // taps reuse it. The type string selects the branch in getSuccess.
            case R.id.tv_industry:
                if (hadIndustryData && industryPicker != null) {
                    industryPicker.show();
                } else {
                    minePresenter.getClassTypeList(this, "industryType");
                }
                break;
            case R.id.tv_amount:
                if (hadAmountData && amountPicker != null) {
                    amountPicker.show();
                } else {
                    minePresenter.getClassTypeList(this, "InvestAmount");
                }
                break;
            case R.id.tv_mode:
                if (hadModeData && modePicker != null) {
                    modePicker.show();
                } else {
                    minePresenter.getClassTypeList(this, "FranchiseModel");
                }
                break;
        }
    }

    //先删除
    private void delPicFiled() {
        // Sends one deletion at a time: it finds the first entry not yet marked deleted, requests
        // it with its list position and stops, and editSuccess marks it and calls back here. With
        // two queued files the calls run editImage(0), editSuccess, editImage(1), editSuccess,
        // then uploadShopPic. An empty or fully marked list goes straight to the uploads.
        boolean isFinish = true;
        for (int i = 0; i < delFiledIds.size(); i++) {
            DelPicFiledIdBean picFiledIdBean = delFiledIds.get(i);
            if (!picFiledIdBean.isDel()) {
                isFinish = false;
            }
            if (!isFinish) {
                minePresenter.editImage(this, new ImageResp(picFiledIdBean.getFileId(), "", "", "1"), i);
                break;
            }
        }
        //都删除完成
        if (isFinish) {
            uploadShopPic();
        }
    }

    /**
     * Uploads at most one picture per call: the first entry with a local path and no URL.
     * uploadSuccess(String, int) fills that URL and calls back here, so each round trip advances
     * one picture. When none is pending it saves the brand, and by then the thumbnail tag must
     * hold an id, set by the thumbnail upload or by the loaded detail.
     */
    private void uploadShopPic() {
        boolean uploading = false;
        for (int i = 0; i < fileBeanList.size(); i++) {
            FileBean fileBean = fileBeanList.get(i);
            if (!uploading && fileBean != null && !TextUtils.isEmpty(fileBean.getImgPath()) && TextUtils.isEmpty(fileBean.getImgUrl())) {
                // The group is the brand id in edit mode and fileGroupId in add mode; the index
                // lets the callback update the right entry.
                minePresenter.uploadImageWithIndex(this, new ImageResp("", isEdit ? id : fileGroupId, ImageUtil.imageToBase64(fileBean.getImgPath())), i);
                uploading = true;
            }
        }
        //表示全部上传完成
        if (!uploading) {
            // Edit mode sends the existing id and add mode the collected fileGroupId; the last
            // argument also differs between the two modes.
            if (isEdit) {
                //直接编辑
                minePresenter.addBrand(this, new AddBrandResp(new BrandEntityBean(id, BrandName, IndustryType, InvestAmount, Area, StoreNum, FranchiseModel, FranchiseArea, ContractPeriod, FranchiseGold, Bond, Comment, ivThumb.getTag(R.id.IMAGE_TAG).toString(), "16")));
            } else {
                minePresenter.addBrand(this, new AddBrandResp(new BrandEntityBean(fileGroupId, BrandName, IndustryType, InvestAmount, Area, StoreNum, FranchiseModel, FranchiseArea, ContractPeriod, FranchiseGold, Bond, Comment, ivThumb.getTag(R.id.IMAGE_TAG).toString(), "4")));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing, and index keeps its value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode:
                    list = PictureSelector.obtainMultipleResult(data);
                    if (list.isEmpty()) return;

                    // Drops the add cell before editing; as it sits last, the positions of real
                    // pictures, including index, stay valid.
                    for (int i = 0; i < fileBeanList.size(); i++) {
                        if (fileBeanList.get(i) == null) {
                            fileBeanList.remove(i);
                        }
                    }

                    // Append mode adds every picked picture as a local-only entry, which
                    // uploadShopPic will later upload.
                    if (index < 0) {

                        for (LocalMedia media : list) {
                            if (media != null) {
                                fileBeanList.add(new FileBean("", media.getCutPath(), "", "", ""));
                            }
                        }

                        addPicAdapter.setData(fileBeanList);
                    } else {
                        // Replace mode puts the single picked picture at the remembered position
                        // and clears index.
                        addPicAdapter.getDatas().set(index, new FileBean("", list.get(0).getCutPath(), "", "", ""));
                        index = -1;
                    }


                    // The add cell comes back only while fewer than nine entries remain: reaching
                    // eight pictures restores it, reaching nine does not.
                    if (addPicAdapter.getDatas().size() < 9) {
                        fileBeanList.add(null);
                    }
                    addPicAdapter.notifyDataSetChanged();
                    break;
                case DelRequestCode:
                    list = PictureSelector.obtainMultipleResult(data);
                    // An index below zero means no cell was chosen for replacement, so the result
                    // is ignored.
                    if (list.isEmpty() || index < 0) return;
                    // In edit mode the replaced picture's URL value is queued as a server file to
                    // delete, since the new local picture will be uploaded in its place.
                    if (isEdit) {
                        if (delFiledIds == null) {
                            delFiledIds = new ArrayList<>();
                        }
                        delFiledIds.add(new DelPicFiledIdBean(fileBeanList.get(index).getImgUrl(), false));
                    }

                    for (int i = 0; i < fileBeanList.size(); i++) {
                        if (fileBeanList.get(i) == null) {
                            fileBeanList.remove(i);
                        }
                    }
                    // The new entry has no URL, so uploadShopPic will upload it.
                    addPicAdapter.getDatas().set(index, new FileBean("", list.get(0).getCutPath(), "", "", ""));
                    index = -1;
                    if (addPicAdapter.getDatas().size() < 9) {
                        fileBeanList.add(null);
                    }
                    addPicAdapter.notifyDataSetChanged();
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    thumbList = PictureSelector.obtainMultipleResult(data);
                    if (thumbList.isEmpty()) {
                        return;
                    }
                    // Clearing the tag marks the thumbnail as changed, which makes submit upload
                    // it before anything else.
                    ivThumb.setTag(R.id.IMAGE_TAG, null);
                    KLog.d(GsonUtil.GsonString(thumbList));
                    GlideUtil.display_circle(this, ivThumb, thumbList.get(0).getCutPath(), 256, 256);
                    break;
            }
        }
    }


    /**
     * type为info_type,分类选项 信息类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExitResult(MessageEvent event) {
        // Runs on the main thread; only the "info_type" message is handled, setting the industry
        // text and storing the item's dicId as the tag submit reads.
        if (event == null) {
            return;
        }
        String message = event.getMessage();
        if (TextUtils.isEmpty(message)) {
            return;
        }
        switch (message) {
            case "info_type":
                ClassTypeBean classTypeBean = (ClassTypeBean) event.getItem();
                tvIndustry.setText(classTypeBean.getDicValue());
                tvIndustry.setTag(classTypeBean.getDicId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //解注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void saveSuccess() {
        // Closes the screen after a success toast.
        ToastUtil.showToast(this, getResources().getString(R.string.success), true);
        finish();
    }

    /**
     * Removes the reported grid position and refreshes the grid.
     */
    @Override
    public void delSuccess(int position) {
        //删除成功
        fileBeanList.remove(position);
        addPicAdapter.updateData(fileBeanList);
        addPicAdapter.notifyDataSetChanged();
    }

    @Override
    public void uploadSuccess(String fileGroupId, int index) {
        // Giving the entry a URL makes uploadShopPic skip it on the next pass.
        fileBeanList.get(index).setImgUrl(fileGroupId);
        // Only picture 0 in add mode sets the group; in edit mode the brand id serves instead.
        if (index == 0 && !isEdit) {
            //获取到文件的fileId
            this.fileGroupId = fileGroupId;
        }
        uploadShopPic();
    }

    @Override
    public void uploadSuccess(String imageId) {
        // Storing the returned id marks the thumbnail uploaded and gives uploadShopPic the value
        // it sends.
        ivThumb.setTag(R.id.IMAGE_TAG, imageId);
        // Continues with the same sequence submit starts when the thumbnail is unchanged.
        if (isEdit) {
            //编辑后继续走执行后续操作
            if (delFiledIds != null && delFiledIds.size() > 0) {
                delPicFiled();
            } else {
                uploadShopPic();
            }
        } else {
            //新增状态
            uploadShopPic();
        }
    }

    @Override
    public void editSuccess(String fileId, int position) {
        // Marks the entry at that position deleted, then delPicFiled looks for the next one.
        delFiledIds.set(position, new DelPicFiledIdBean(fileId, true));
        delPicFiled();
    }

    @Override
    public void getSuccess(List<ClassTypeBean> list, String type) {
        // On a null list the flag stays false, so the next tap asks again.
        if (list == null) {
            ToastUtil.showToast(this, getString(R.string.data_error));
            return;
        }
        // The type strings must match those sent from onViewClicked; any other type builds the
        // mode picker.
        if ("industryType".equals(type)) {
            //显示行业属性
            hadIndustryData = true;
            List<String> options = new ArrayList<>();
            // Options keep the order of list, so the selected position indexes list directly.
            for (ClassTypeBean classTypeBean : list) {
                options.add(classTypeBean.getDicValue());
            }
            //条件选择器
            industryPicker = new OptionsPickerBuilder(AddBrandActivity.this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                tvIndustry.setText(list.get(options1).getDicValue());
                // The code, not the displayed value, goes into the tag that submit sends.
                tvIndustry.setTag(list.get(options1).getDicCode());
            })
                    .setTitleText(getString(R.string.industry))//标题
                    .setTitleColor(getResources().getColor(R.color.theme))//标题文字颜色
                    .setCyclic(false, false, false)//循环与否
                    .setDividerColor(getResources().getColor(R.color.backgound))//设置分割线的颜色
                    .setTextColorCenter(getResources().getColor(R.color.theme))//设置选中项的颜色
                    .setContentTextSize(17)//Option选项的文字大小
                    .build();

            // The picker is kept in its field for later taps and shown at once to answer the tap
            // that requested the data.
            industryPicker.setPicker(options);
            industryPicker.show();

        } else if ("InvestAmount".equals(type)) {
            //投资金额
            hadAmountData = true;
            List<String> options = new ArrayList<>();
            for (ClassTypeBean classTypeBean : list) {
                options.add(classTypeBean.getDicValue());
            }
            //条件选择器
            amountPicker = new OptionsPickerBuilder(AddBrandActivity.this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                tvAmount.setText(list.get(options1).getDicValue());
                tvAmount.setTag(list.get(options1).getDicCode());
            })
                    .setTitleText(getString(R.string.label_choose_amount))//标题
                    .setTitleColor(getResources().getColor(R.color.theme))//标题文字颜色
                    .setCyclic(false, false, false)//循环与否
                    .setDividerColor(getResources().getColor(R.color.backgound))//设置分割线的颜色
                    .setTextColorCenter(getResources().getColor(R.color.theme))//设置选中项的颜色
                    .setContentTextSize(17)//Option选项的文字大小
                    .build();

            // Same construction as the industry picker, kept in amountPicker for reuse.
            amountPicker.setPicker(options);
            amountPicker.show();
        } else {
            //FranchiseModel
            hadModeData = true;
            List<String> options = new ArrayList<>();
            for (ClassTypeBean classTypeBean : list) {
                options.add(classTypeBean.getDicValue());
            }
            //条件选择器
            modePicker = new OptionsPickerBuilder(AddBrandActivity.this, (options1, options2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                tvMode.setText(list.get(options1).getDicValue());
                tvMode.setTag(list.get(options1).getDicCode());
            })
                    .setTitleText(getString(R.string.joining_mode))//标题
                    .setTitleColor(getResources().getColor(R.color.theme))//标题文字颜色
                    .setCyclic(false, false, false)//循环与否
                    .setDividerColor(getResources().getColor(R.color.backgound))//设置分割线的颜色
                    .setTextColorCenter(getResources().getColor(R.color.theme))//设置选中项的颜色
                    .setContentTextSize(17)//Option选项的文字大小
                    .build();

            // Same construction again, kept in modePicker for reuse.
            modePicker.setPicker(options);
            modePicker.show();
        }
    }

    /**
     * Part of an implemented interface; this screen requests lists only by type, so the typeless
     * form does nothing.
     */
    @Override
    public void getSuccess(List<ClassTypeBean> list) {

    }

    @Override
    public void getBrandDetailSuccess(BrandDetailBean brandDetailBean) {
        if (brandDetailBean == null) return;
        // The thumbnail loads from the files service by file id, and that id goes into IMAGE_TAG
        // so submit skips re-uploading unless a new image is picked.
        GlideUtil.display_circle(this, ivThumb, "http://files.example:8087/Account/GetFileImage?fileId=" + brandDetailBean.getFileId(), 256, 256);
        ivThumb.setTag(R.id.IMAGE_TAG, brandDetailBean.getFileId());
        etTitle.setText(brandDetailBean.getBrandName());
        etTitle.setSelection(TextUtils.isEmpty(brandDetailBean.getBrandName()) ? 0 : brandDetailBean.getBrandName().length());//光标定位末尾
        tvIndustry.setText(brandDetailBean.getIndustryName());
        // Tags take the stored codes so submit passes validation without reopening the pickers.
        tvIndustry.setTag(brandDetailBean.getIndustryType());
        tvAmount.setText(brandDetailBean.getInvestAmountName());
        tvAmount.setTag(brandDetailBean.getInvestAmount());
        etArea.setText(brandDetailBean.getArea());
        etShopAmount.setText("" + brandDetailBean.getStoreNum());
        tvMode.setText(brandDetailBean.getFranchiseModelName());
        tvMode.setTag(brandDetailBean.getFranchiseModel());
        etJoiningArea.setText(brandDetailBean.getFranchiseArea());
        etAllianceFund.setText(brandDetailBean.getFranchiseGold());
        etBond.setText(brandDetailBean.getBond());
        etContractPeriod.setText(brandDetailBean.getContractPeriod());
        etDetail.setText(brandDetailBean.getComment());
        if (brandDetailBean.getShopPic().size() == 0) {
            fileBeanList.add(null);
        } else {
            // Each server picture is added from its file id alone, while picked pictures carry
            // their cropped path in the second argument instead.
            for (PicBean picBean : brandDetailBean.getShopPic()) {
                fileBeanList.add(new FileBean("", "", "", picBean.getFileId(), ""));
            }
            fileBeanList.add(null);
        }
        // In both branches the add cell follows the pictures.
        addPicAdapter.updateData(fileBeanList);
    }

}
