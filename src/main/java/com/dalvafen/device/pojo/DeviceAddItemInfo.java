/*
 * Describes one row of a device-add form as a serializable value: each constructor fixes a Type
 * and fills only the fields that layout uses, leaving the rest at null, 0 or false. Setters can
 * change the row after creation, including its layout through setType. Two getters derive their
 * result from flags instead of returning a field: getContent yields hintContent in place of
 * content while isCustomHint is set, and getImageId picks imageId1 or imageId2 by isFirstImage.
 */
package com.dalvafen.device.pojo;

import java.io.Serializable;

public class DeviceAddItemInfo implements Serializable {
    /**
     * Kept fixed so serialized instances stay readable after the class changes; altering it makes
     * earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 3963791577315279314L;

    /**
     * Constructors choose every constant except GROUP_EDT_IV, which an item only gets through
     * setType.
     */
    public enum Type {
        //两个分列的文本+文本输入框
        GROUP_TV_EDT,
        //文本+文本输入框+控制图标
        GROUP_TV_EDT_IV,
        //开关
        GROUP_TV_SB,
        //标题+文本(应用wifi)
        GROUP_TV_TV_IV,
        //标题+文本+填充项目(添加附带的可选项目)
        GROUP_TV_EDT_TV,
        //只有图片和文字(用于切换配网项)
        GROUP_IV_TV,
        //输入和Password切换
        GROUP_EDT_IV;
    }

    //唯一标识符
    private String tag;
    //文字标题
    private int titleId;
    //内容字符串
    private String content;
    //内容hint
    private int contentHintId;
    //内容hint串
    private String contentHint;
    //内容是否可用
    private boolean isContentEnabled;
    //布局类型
    private Type type;
    //是否点亮选中
    private boolean isChecked;
    //强制获取焦点
    private boolean forceFocusable;
    //自定义hint文字
    private boolean isCustomHint;
    //自定义hint串
    private String hintContent;
    //是否获取焦点
    private boolean requestFocus;
    //是否隐藏content
    private boolean isContentHided;
    //图标一
    private int imageId1;
    //图标二
    private int imageId2;
    //是否第一个显示图标
    private boolean isFirstImage;
    //点击跳转动作
    private boolean isActionDone;
    //编辑状态
    private boolean isEditAction;
    //最大内容长度
    private int contentMaxLength;

    /**
     * 两个分列的文本+文本输入框
     */
    public DeviceAddItemInfo(String tag, int titleId, String content, String contentHint,
                             boolean isContentEnabled) {
        // Sets the String hint and leaves contentHintId at 0; the next overload takes an int hint
        // and leaves contentHint null, so Java picks between them by the type of the fourth
        // argument.
        this.tag = tag;
        this.type = Type.GROUP_TV_EDT;
        this.titleId = titleId;
        this.content = content;
        this.contentHint = contentHint;
        this.isContentEnabled = isContentEnabled;
    }

    public DeviceAddItemInfo(String tag, int titleId, String content, int contentHintId,
                             boolean isContentEnabled) {
        this.tag = tag;
        this.type = Type.GROUP_TV_EDT;
        this.titleId = titleId;
        this.content = content;
        this.contentHintId = contentHintId;
        this.isContentEnabled = isContentEnabled;
    }

    //标题+文本+填充项目(添加附带的可选项目)
    public DeviceAddItemInfo(String tag, int titleId, String content, String contentHint,
                             boolean isContentEnabled, boolean isCustomHint) {
        this.tag = tag;
        this.isCustomHint = isCustomHint;
        // With isCustomHint true the row uses GROUP_TV_EDT_TV and getContent returns hintContent,
        // which stays null until setHintContent is called; with false it matches the five-argument
        // String-hint constructor.
        this.type = isCustomHint ? Type.GROUP_TV_EDT_TV : Type.GROUP_TV_EDT;
        this.titleId = titleId;
        this.content = content;
        this.contentHint = contentHint;
        this.isContentEnabled = isContentEnabled;
    }

    /**
     * 输入Password
     */
    public DeviceAddItemInfo(String tag, int titleId, String content, int contentHintId,
                             boolean isContentEnabled, boolean isContentHided, int imageId1,
                             int imageId2) {
        this.tag = tag;
        this.type = Type.GROUP_TV_EDT_IV;
        this.titleId = titleId;
        this.content = content;
        this.contentHintId = contentHintId;
        this.isContentEnabled = isContentEnabled;
        this.isContentHided = isContentHided;
        this.imageId1 = imageId1;
        this.imageId2 = imageId2;
        // Starts on the first icon: getImageId returns imageId1 here, and after
        // setFirstImage(false) it returns imageId2, so a caller can switch between the two ids.
        isFirstImage = true;
    }

    /**
     * 开关结构则创建此构造函数
     *
     * @param tag              当前项标识
     * @param titleId          标题栏文字
     * @param isChecked        是否处于选中状态
     * @param isContentEnabled 状态是否可变更
     */
    public DeviceAddItemInfo(String tag, int titleId, boolean isChecked, boolean isContentEnabled) {
        this.tag = tag;
        // A switch row keeps its state in isChecked; content and both icon ids stay unset.
        this.type = Type.GROUP_TV_SB;
        this.titleId = titleId;
        this.isChecked = isChecked;
        this.isContentEnabled = isContentEnabled;
    }

    /**
     * 应用wifi结构则创建此构造函数
     *
     * @param tag              当前项目标识
     * @param titleId          标题栏文字
     * @param content          内容字符串
     * @param isContentEnabled 内容字符串的状态
     * @param imageId          wifi强度信号
     */
    public DeviceAddItemInfo(String tag, int titleId, String content, boolean isContentEnabled,
                             int imageId) {
        this.tag = tag;
        this.type = Type.GROUP_TV_TV_IV;
        this.titleId = titleId;
        this.content = content;
        this.isContentEnabled = isContentEnabled;
        this.imageId1 = imageId;
        // Only imageId1 is filled, so isFirstImage is set true to make getImageId return the given
        // icon and not imageId2, which stays 0.
        isFirstImage = true;
    }

    /**
     * 只有图片和文字(用于切换配网项)
     */
    public DeviceAddItemInfo(int textId, int imageId) {
        // tag stays null and isFirstImage stays false, so getImageId returns imageId2 (0) while
        // the given icon is returned by getImageId1.
        this.type = Type.GROUP_IV_TV;
        this.titleId = textId;
        this.imageId1 = imageId;
    }

    public String getContent() {
        // While isCustomHint is set, content is hidden from this getter: with content "abc" and
        // hintContent null it returns null, and setContent has no visible effect here until
        // isCustomHint is cleared.
        if (isCustomHint) {
            return hintContent;
        }
        return content;
    }

    public String getContentHint() {
        return contentHint;
    }

    public int getContentHintId() {
        return contentHintId;
    }

    public int getContentMaxLength() {
        return contentMaxLength;
    }

    public String getHintContent() {
        return hintContent;
    }

    public int getImageId() {
        // With imageId1 = 5 and imageId2 = 7 this returns 5 while isFirstImage is true and 7 after
        // setFirstImage(false).
        return isFirstImage ? imageId1 : imageId2;
    }

    public int getImageId1() {
        return imageId1;
    }

    public int getImageId2() {
        return imageId2;
    }

    public String getTag() {
        return tag;
    }

    public int getTitleId() {
        return titleId;
    }

    public Type getType() {
        return type;
    }

    public boolean isActionDone() {
        return isActionDone;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isContentEnabled() {
        return isContentEnabled;
    }

    public boolean isContentHided() {
        return isContentHided;
    }

    public boolean isCustomHint() {
        return isCustomHint;
    }

    public boolean isEditAction() {
        return isEditAction;
    }

    public boolean isFirstImage() {
        return isFirstImage;
    }

    public boolean isForceFocusable() {
        return forceFocusable;
    }

    public boolean isRequestFocus() {
        return requestFocus;
    }

    public void setActionDone(boolean actionDone) {
        isActionDone = actionDone;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentEnabled(boolean contentEnabled) {
        isContentEnabled = contentEnabled;
    }

    public void setContentHided(boolean contentHided) {
        isContentHided = contentHided;
    }

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    public void setContentHintId(int contentHintId) {
        this.contentHintId = contentHintId;
    }

    /**
     * No constructor sets this value, so it reads 0 until this setter is called.
     */
    public void setContentMaxLength(int contentMaxLength) {
        this.contentMaxLength = contentMaxLength;
    }

    /**
     * Changes only what getContent returns; the Type chosen in the constructor stays as it was.
     */
    public void setCustomHint(boolean customHint) {
        isCustomHint = customHint;
    }

    public void setEditAction(boolean editAction) {
        isEditAction = editAction;
    }

    public void setFirstImage(boolean firstImage) {
        isFirstImage = firstImage;
    }

    public void setForceFocusable(boolean forceFocusable) {
        this.forceFocusable = forceFocusable;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    /**
     * Writes imageId1, which getImageId returns only while isFirstImage is true.
     */
    public void setImageId(int imageId) {
        this.imageId1 = imageId;
    }

    public void setImageId2(int imageId2) {
        this.imageId2 = imageId2;
    }

    public void setRequestFocus(boolean requestFocus) {
        this.requestFocus = requestFocus;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Changes the layout without clearing fields filled for the old one, so those values remain
     * readable.
     */
    public void setType(Type type) {
        this.type = type;
    }
}
