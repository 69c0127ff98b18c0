/*
 * Gathers the app's shared constants as static fields in nested classes grouped by topic: network
 * and page-result codes, refresh states, permission request codes, event-bus action tags, location
 * intent keys, membership-card status codes, course labels and the captions of three list filters.
 * The classes only hold values and run no code.
 */
package cn.com.dordanor.restaurant.utill;

/**
 * app内的常量
 */

public class Constants {
    /**
     * The non-final fields here are all the ints in NetCode, Result, RefreshState and Permission,
     * plus Intent_ClassName. They are not compile-time constants, so unlike the final Strings they
     * cannot serve as switch case labels.
     */
    public static class NetCode {
        public static int SUCCESS = 200;
    }

    /**
     * 页面结果返回
     */
    public static class Result {

        public static String Intent_ClassName = "Intent_ClassName";
        public static int Result_Login_Ok = 200;
    }

    public static class RefreshState {
        /**
         * Refresh and load-more are told apart by 0 and 1, the same values as
         * FusionCode.HttpResultCode.RefreshState.
         */
        public static int STATE_REFRESH = 0;
        public static int STATE_LOAD_MORE = 1;
    }

    /**
     * 权限请求码
     */
    public static class Permission {
        /**
         * The two request codes, 100 and 200, differ so a permission result can be matched to the
         * request that raised it.
         */
        public static int Location = 100;
        public static int Phone = 200;
    }

    /**
     * 订阅者注册的接受的action
     */
    public static class BusAction {
        public static final String Receiver_BaseLocation = "Receiver_BaseLocation";
        public static final String Receiver_Location = "Receiver_Location";

        public static final String Pay_Finish = "Pay_Finish";
        public static final String Pay_Cash = "Pay_Cash";
        public static final String ClassOrderRecordFragment = "ClassOrderRecordFragment";
        public static final String Card_Grid_Select = "Card_Grid_Select";

    }

    /**
     * 定位相关
     */
    public static class Location {

        public static final String INTENT_ACTION_LOCATION = "intent_action_location";
        public static final String INTENT_DATA_LOCATION_CITY = "intent_data_location_city";
        public static final String INTENT_DATA_LOCATION_LATITUDE = "intent_data_location_latitude";
        public static final String INTENT_DATA_LOCATION_LONGITUDE = "intent_data_location_longitude";
    }

    /**
     * vip会员卡有效状态
     */
    public static class VipCard {

        /**
         * Statuses are two-digit strings whose tens digit gives the state, 1 to 5.
         */
        public static final String NORMAL = "10";//正常（已签名）
        public static final String FREEZE = "20";//会员账户冻结
        public static final String NO_SIGNATURE = "30";//未签名状态
        public static final String INACTIVE = "40";//未激活状态
        public static final String PAST = "50";//已过期状态

        /**
         * Each transferred-out code is its base code plus one in the units digit; for example
         * NORMAL "10" becomes TURN_OUT_1 "11", and PAST "50" becomes TURN_OUT_5 "51".
         */
        public static final String TURN_OUT_1 = "11";//转出(已签名)
        public static final String TURN_OUT_2 = "21";//转出(会员账户冻结)
        public static final String TURN_OUT_3 = "31";//转出(未签名状态)
        public static final String TURN_OUT_4 = "41";//转出(未激活状态)
        public static final String TURN_OUT_5 = "51";//转出(已过期状态)

    }

    /**
     * 课程类型
     */
    public static class ClassType {

        public static final String[] CurriculumName = {"塑", "动", "肌", "杠"};
        public static final String IMG_MAIN = "0";
        public static final String IMG_BIG = "1";
        public static final String IMG_MID = "2";
        public static final String IMG_SMALL = "3";

    }



    /**
     * 购买私教课：过滤字符
     */
    public static class BuyClassFilterType {

        public static final String FILTER_STORE = "所属门店";
        public static final String FILTER_CLASS = "课程类型";
        public static final String FILTER_SORT = "智能排序";

    }


    /**
     * 私教排课：过滤字符
     */
    public static class CoachFilterType {

        public static final String FILTER_STORE = "所属门店";
        public static final String FILTER_GANDER = "性别";
        public static final String FILTER_SORT = "智能排序";

    }


    /**
     * 排课签到：过滤字符
     */
    public static class ClassOrderFilterType {

        public static final String FILTER_STORE = "所属门店";
        public static final String FILTER_CLASS = "课程类型";
        public static final String FILTER_DATE = "日期";
        public static final String FILTER_SORT = "智能排序";

    }
}
