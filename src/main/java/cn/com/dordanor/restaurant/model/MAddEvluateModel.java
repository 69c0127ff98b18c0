/*
 * Wraps the evaluation in one data object whose fields form the payload: signature, order, shop,
 * user and city ids, two separate points values, and the per-goods comments reused from
 * AddEvalteModel. Every value is text, so the points must be turned into strings before they are
 * set.
 */
package cn.com.dordanor.restaurant.model;

import java.util.List;

/**
 * The evaluation sent to User/caddsave as the JSON "datas".
 */
public class MAddEvluateModel {

    /**
     * Null until set; the whole payload lives inside this one object.
     */
    private DataBean data;

    public MAddEvluateModel() {
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Request signature; MyApplication.salt is the constant it is made with.
         */
        private String requestCheck;
        private String oid;
        private String sid;
        /**
         * MyApplication.uid is empty until sign-in, so copying it from there before sign-in gives
         * an empty string.
         */
        private String uid;
        private String cid;
        /**
         * One of two points values kept apart from each goods' own points.
         */
        private String wl_points;
        private String fw_points;
        /**
         * Typed as AddEvalteModel.CommentsBean, so each entry carries every field of that type,
         * including pic, pics and photoEntities, along with its points and text.
         */
        private List<AddEvalteModel.CommentsBean> gorder;

        public DataBean() {
        }

        public String getRequestCheck() {
            return requestCheck;
        }

        public void setRequestCheck(String requestCheck) {
            this.requestCheck = requestCheck;
        }

        public String getOid() {
            return oid;
        }

        public void setOid(String oid) {
            this.oid = oid;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getWl_points() {
            return wl_points;
        }

        public void setWl_points(String wl_points) {
            this.wl_points = wl_points;
        }

        public String getFw_points() {
            return fw_points;
        }

        public void setFw_points(String fw_points) {
            this.fw_points = fw_points;
        }

        public List<AddEvalteModel.CommentsBean> getGorder() {
            return gorder;
        }

        public void setGorder(List<AddEvalteModel.CommentsBean> gorder) {
            this.gorder = gorder;
        }
    }

    /**
     * Made by EvaluateActivity and left empty; the comments are sent in DataBean.gorder.
     */
    public static class GorderBean {

        public GorderBean() {
        }
    }
}
