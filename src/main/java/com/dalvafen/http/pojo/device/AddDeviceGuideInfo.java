/*
 * Models a nested tree for a device-adding guide: the top object holds a DataBean and product
 * info, the DataBean holds a list of Product_fun entries and one Product_networking_guide, and
 * that guide holds a Networking_guide of five Instruction lists. Most nested getters replace a
 * null field with a fresh empty list or blank object, so callers can chain calls such as
 * getData().getProduct_networking_guide().getNetworking_guide() below the top level without null
 * checks. Those fallbacks are built on each call and never stored back, so changes made to a
 * returned default are lost unless passed to the matching setter. Every toString prints the raw
 * fields, not the fallbacks.
 */
package com.dalvafen.http.pojo.device;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddDeviceGuideInfo implements Serializable {
    /**
     * The top-level getters below return data and productInfo as stored, without the empty
     * fallback the nested types use, so either can come back null.
     */
    private DataBean data;
    private DevProductInfo productInfo;

    public DataBean getData() {
        return data;
    }

    public DevProductInfo getProductInfo() {
        return productInfo;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setProductInfo(DevProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    /**
     * Groups the product function list with the networking guide; both getters substitute a new
     * empty value when the field is missing.
     */
    public static class DataBean implements Serializable {
        List<Product_fun> product_fun;
        Product_networking_guide product_networking_guide;

        /**
         * Prints the raw fields, so an absent list shows as null here even though getProduct_fun
         * returns an empty list for it.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "product_fun=" + product_fun +
                    ", product_networking_guide=" + product_networking_guide +
                    '}';
        }

        public List<Product_fun> getProduct_fun() {
            // A null field yields a new ArrayList that is not kept, so adding items to it has no
            // lasting effect; setProduct_fun is the way to store a list.
            return product_fun == null ? new ArrayList<>() : product_fun;
        }

        public Product_networking_guide getProduct_networking_guide() {
            // When the field is null each call builds a separate Product_networking_guide, so two
            // calls return different objects whose string getters all give null.
            return product_networking_guide == null ? new Product_networking_guide() : product_networking_guide;
        }

        public void setProduct_fun(List<Product_fun> product_fun) {
            this.product_fun = product_fun;
        }

        public void setProduct_networking_guide(Product_networking_guide product_networking_guide) {
            this.product_networking_guide = product_networking_guide;
        }
    }

    /**
     * Holds two Instruction entries; each getter returns a new blank Instruction, with title,
     * content and img all null, when its field is unset, and that blank is not stored.
     */
    public static class Device_pairing_instruction {
        Instruction boot_up;
        Instruction charge;

        public Instruction getBoot_up() {
            return boot_up == null ? new Instruction() : boot_up;
        }

        public Instruction getCharge() {
            return charge == null ? new Instruction() : charge;
        }

        public void setBoot_up(Instruction boot_up) {
            this.boot_up = boot_up;
        }

        public void setCharge(Instruction charge) {
            this.charge = charge;
        }
    }

    /**
     * One guide step of title, content and image string, all of which stay null when unset.
     */
    public static class Instruction implements Serializable {
        String content;
        String img;
        String title;

        @Override
        public String toString() {
            // String concatenation turns a missing value into the text null, so an empty step
            // prints as title='null'.
            return "Instruction{" +
                    "title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Five ordered lists of Instruction steps, each of which may be absent in the data; every
     * getter falls back to a fresh empty list.
     */
    public static class Networking_guide implements Serializable {
        List<Instruction> device_charging_guide;
        List<Instruction> device_pairing_instruction;
        List<Instruction> device_placement_guide;
        List<Instruction> device_pre_instruction;
        List<Instruction> storage_pre_instruction;

        public List<Instruction> getDevice_pre_instruction() {
            // An empty fallback lets callers loop or read size() without a null test; a missing
            // device_pre_instruction gives a list of size 0.
            return device_pre_instruction == null ? new ArrayList<>() : device_pre_instruction;
        }

        public List<Instruction> getStorage_pre_instruction() {
            return storage_pre_instruction == null ? new ArrayList<>() : storage_pre_instruction;
        }

        public List<Instruction> getDevice_placement_guide() {
            return device_placement_guide == null ? new ArrayList<>() : device_placement_guide;
        }

        public List<Instruction> getDevice_charging_guide() {
            return device_charging_guide == null ? new ArrayList<>() : device_charging_guide;
        }

        public List<Instruction> getDevice_pairing_instruction() {
            return device_pairing_instruction == null ? new ArrayList<>() : device_pairing_instruction;
        }

        /**
         * Reads the fields directly, so a missing list prints as null here while its getter
         * returns an empty list.
         */
        @Override
        public String toString() {
            return "Networking_guide{" +
                    "device_pre_instruction=" + device_pre_instruction +
                    ", storage_pre_instruction=" + storage_pre_instruction +
                    ", device_placement_guide=" + device_placement_guide +
                    ", device_charging_guide=" + device_charging_guide +
                    ", device_pairing_instruction=" + device_pairing_instruction +
                    '}';
        }

        public void setDevice_charging_guide(List<Instruction> device_charging_guide) {
            this.device_charging_guide = device_charging_guide;
        }

        public void setDevice_pairing_instruction(List<Instruction> device_pairing_instruction) {
            this.device_pairing_instruction = device_pairing_instruction;
        }

        public void setDevice_placement_guide(List<Instruction> device_placement_guide) {
            this.device_placement_guide = device_placement_guide;
        }

        public void setDevice_pre_instruction(List<Instruction> device_pre_instruction) {
            this.device_pre_instruction = device_pre_instruction;
        }

        public void setStorage_pre_instruction(List<Instruction> storage_pre_instruction) {
            this.storage_pre_instruction = storage_pre_instruction;
        }
    }

    /**
     * Descriptive strings for a product's networking screen, plus the nested step lists.
     */
    public static class Product_networking_guide implements Serializable {
        String networking_button;
        String networking_desc;
        Networking_guide networking_guide;
        String networking_guide_img;
        String product_model;
        String product_name;

        public Networking_guide getNetworking_guide() {
            // Only this nested guide gets a fallback; the string getters below return null for
            // unset values.
            return networking_guide == null ? new Networking_guide() : networking_guide;
        }

        @Override
        public String toString() {
            // The printed order differs from the declared order and starts with product_name.
            return "Product_networking_guide{" +
                    "product_name='" + product_name + '\'' +
                    ", product_model='" + product_model + '\'' +
                    ", networking_desc='" + networking_desc + '\'' +
                    ", networking_button='" + networking_button + '\'' +
                    ", networking_guide_img='" + networking_guide_img + '\'' +
                    ", networking_guide=" + networking_guide +
                    '}';
        }

        public String getNetworking_button() {
            return networking_button;
        }

        public String getNetworking_desc() {
            return networking_desc;
        }

        public String getNetworking_guide_img() {
            return networking_guide_img;
        }

        public String getProduct_model() {
            return product_model;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setNetworking_button(String networking_button) {
            this.networking_button = networking_button;
        }

        public void setNetworking_desc(String networking_desc) {
            this.networking_desc = networking_desc;
        }

        public void setNetworking_guide(Networking_guide networking_guide) {
            this.networking_guide = networking_guide;
        }

        public void setNetworking_guide_img(String networking_guide_img) {
            this.networking_guide_img = networking_guide_img;
        }

        public void setProduct_model(String product_model) {
            this.product_model = product_model;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }

    /**
     * One function entry: an int id and two int type codes that default to 0, plus string values
     * that stay null when unset.
     */
    public static class Product_fun implements Serializable {
        int data_type;
        String data_value;
        String default_value;
        String fun_flag;
        String fun_name;
        String fun_remark;
        String func_often_value;
        int id;
        int trans_type;

        @Override
        public String toString() {
            // Starts with id and prints the fields in an order unlike their declaration, with the
            // strings quoted.
            return "Product_fun{" +
                    "id=" + id +
                    ", trans_type=" + trans_type +
                    ", data_type=" + data_type +
                    ", data_value='" + data_value + '\'' +
                    ", fun_remark='" + fun_remark + '\'' +
                    ", fun_name='" + fun_name + '\'' +
                    ", fun_flag='" + fun_flag + '\'' +
                    ", default_value='" + default_value + '\'' +
                    ", func_often_value='" + func_often_value + '\'' +
                    '}';
        }

        public int getData_type() {
            return data_type;
        }

        public String getData_value() {
            return data_value;
        }

        public String getDefault_value() {
            return default_value;
        }

        public String getFun_flag() {
            return fun_flag;
        }

        public String getFun_name() {
            return fun_name;
        }

        public String getFun_remark() {
            return fun_remark;
        }

        public String getFunc_often_value() {
            return func_often_value;
        }

        public int getId() {
            return id;
        }

        public int getTrans_type() {
            return trans_type;
        }

        public void setData_type(int data_type) {
            this.data_type = data_type;
        }

        public void setData_value(String data_value) {
            this.data_value = data_value;
        }

        public void setDefault_value(String default_value) {
            this.default_value = default_value;
        }

        public void setFun_flag(String fun_flag) {
            this.fun_flag = fun_flag;
        }

        public void setFun_name(String fun_name) {
            this.fun_name = fun_name;
        }

        public void setFun_remark(String fun_remark) {
            this.fun_remark = fun_remark;
        }

        public void setFunc_often_value(String func_often_value) {
            this.func_often_value = func_often_value;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTrans_type(int trans_type) {
            this.trans_type = trans_type;
        }
    }
}
