/*
 * Lists the server endpoint URLs the app calls, one static final String each, grouped by screen:
 * login and registration, home page, news, cart and orders, categories, goods and reviews, and the
 * user's orders, messages, profile and addresses. Every URL except CLOUD_SERVER_URL uses one host.
 * All of those but REGISTER_CODE continue with the app.php/home/ prefix, mostly followed by
 * controller and action segments.
 */
package cn.com.dordanor.restaurant.utill;

/**
 * Each field is a compile-time constant, so callers compile its text in; after changing a URL,
 * every class that reads it must be recompiled.
 */
public class FusionField {

	      /**
	       * The only entry on a separate host and the only one ending in a slash, so a path
	       * appended to it needs no leading slash.
	       */
	      public static final String CLOUD_SERVER_URL = "https://app.cloud-server.example/";

	//获取融云Token
	public static final String getrytoken = "https://www.shop-api.example/app.php/home/getrytoken";
	/**
	 * Goes through the User controller, as do the payment signatures here and the user's order,
	 * message and address endpoints below.
	 */
	public static final String cinfo = "https://www.shop-api.example/app.php/home/User/cinfo";
	/**
	 * The two payment-signature endpoints differ only in their last segment.
	 */
	public static final String alipaySignature = "https://www.shop-api.example/app.php/home/User/alipaySignature";
	public static final String wechatpaySignature = "https://www.shop-api.example/app.php/home/User/wechatpaySignature";
	/**
	 * Sits one path level deeper than the other User endpoints, with the action under orderspay.
	 */
	public static final String offlinePay = "https://www.shop-api.example/app.php/home/User/orderspay/offlinePay";

	/**
	 * Spells the controller segment login in lower case, while LOGIN and REGISTER use Login. URL
	 * paths compare case-sensitively, so keep each spelling as written.
	 */
	public static final String agree = "https://www.shop-api.example/app.php/home/login/agree";

	/**
	 * LOGIN ends in lsave and REGISTER in save; the paths differ by one letter, so check which one
	 * a call needs.
	 */
	public static final String LOGIN = "https://www.shop-api.example/app.php/home/Login/lsave";

	public static final String REGISTER = "https://www.shop-api.example/app.php/home/Login/save";

	//获取验证码
	public static final String REGISTER_CODE = "https://www.shop-api.example/vcode/vcode.php";

	//忘记密码
	public static final String LOST_PWD = "https://www.shop-api.example/app.php/home/Login/repwd";

	/***************************首页接口**********************************/
    //首页banner
    public static final String BANNER = "https://www.shop-api.example/app.php/home/Index/banner";

    //商城
    public static final String SHOPPING_MALL = "https://www.shop-api.example/app.php/home/Store/index";

    //推荐商品
    public static final String RECOMMEND_GOODS = "https://www.shop-api.example/app.php/home/Index/goods1";

    //推荐新鲜商品
    public static final String RECOMMEND_FRESH = "https://www.shop-api.example/app.php/home/Index/goods2";

    //资讯页上方banner图
    public static final String ZIXUN_BANNER = "https://www.shop-api.example/app.php/home/News/banner";

    //首页资讯
    public static final String MESSAGE = "https://www.shop-api.example/app.php/home/Index/news";

    //热卖
    public static final String HOT_LIST = "https://www.shop-api.example/app.php/home/Goods/selling";

    /***************************资讯页面********************************/

    //资讯列表
    public static final String MESSAGE_LIST = "https://www.shop-api.example/app.php/home/News/index";

    //资讯详情接口
    public static final String MESSAGE_DETAIL = "https://www.shop-api.example/app.php/home/News/ninfo";


    /***********************购物车************************/

    //购物车
    public static final String SHOPPING_CAR = "https://www.shop-api.example/app.php/home/Scart/index";

    //加入购物车
    public static final String SET_TO_CAR = "https://www.shop-api.example/app.php/home/Scart/add";

    //购买时确认订单
    public static final String ORDER_HAVE = "https://www.shop-api.example/app.php/home/Orders/add";

    //购物车中确认订单
    public static final String OREDER_SURE = "https://www.shop-api.example/app.php/home/Orders/order";

    //猜你喜欢
    public static final String GussULike = "https://www.shop-api.example/app.php/home/Orders/interest";

    //删除购物车商品
    public static final String GoodsCarDelete = "https://www.shop-api.example/app.php/home/Scart/del";


    /***********************分类接口*************************/

    //一级分类
    public static final String CLASSIFY_ONE = "https://www.shop-api.example/app.php/home/Goods/gtype";

    //二级分类
    public static final String CLASSIFY_TWO = "https://www.shop-api.example/app.php/home/Goods/gtype1";


    /***********************商品详情*************************/
    //商品详情
    public static final String GOOD_DETAIL_ONE = "https://www.shop-api.example/app.php/home/Goods/ginfo";
    //商品详情
    public static final String CLASSIFY_GOOD_DETAUL = "https://www.shop-api.example/app.php/home/Goods/index";


    /************************商品评论显示**************************/

    //商品详情评论内容
    public static final String GOOD_DETAIL_EVALUATE = "https://www.shop-api.example/app.php/home/Goods/gcomment";

    //商品详情评论条数
    public static final String GOOD_DETAIL_EVALUATE_NUM = "https://www.shop-api.example/app.php/home/Goods/c_count";

    /************************我的订单**************************/
    //我的订单
    public static final String MY_ORDER = "https://www.shop-api.example/app.php/home/User/orders";

    //我的订单详情
    public static final String MY_ORDER_DETAIL = "https://www.shop-api.example/app.php/home/User/osel";

    //我的订单状态操作
    public static final String Order_Ctrl = "https://www.shop-api.example/app.php/home/User/osta";

    /**
     * Order deletion and order state changes are separate endpoints, odel and osta.
     */
    public static final String Order_Delete = "https://www.shop-api.example/app.php/home/User/odel";
    /************************我的信息**************************/
    //我的消息接口
    public static final String MY_MESSAGE = "https://www.shop-api.example/app.php/home/User/news";

    //个人信息
    public static final String USER_MESSAGE = "https://www.shop-api.example/app.php/home/User/index";

    //个人信息修改
    public static final String MyInfo_Change = "https://www.shop-api.example/app.php/home/User/save";

    //展示我的评价
    public static final String MY_EVALUATE = "https://www.shop-api.example/app.php/home/User/comments";

    // 删除消息
    public static final String Msg_Delete = "https://www.shop-api.example/app.php/home/User/ndel";


    /***********************获取地址*****************************/
    //地址列表
    public static final String ADDRESS = "https://www.shop-api.example/app.php/home/User/address";
    //修改地址
    public static final String RESET_ADDRESS = "https://www.shop-api.example/app.php/home/User/uedit";
    //获取默认地址
    public static final String DEFALUT_ADD = "https://www.shop-api.example/app.php/home/User/udata";
    //搜索接口
    public static final String SEARCH = "https://www.shop-api.example/app.php/home/Sel/index";

    //添加地址
    public static final String ADD_ADDRESS = "https://www.shop-api.example/app.php/home/User/uadd";

    //设置默认地址
    public static final String SET_DEFAULT_ADDRESS = "https://www.shop-api.example/app.php/home/User/usta";

    //删除地址
    public static final String DELETE_ADDRESS = "https://www.shop-api.example/app.php/home/User/udel";

    //商品名规格
    public static final String GOOD_STANDARD = "https://www.shop-api.example/app.php/home/Goods/spec";

    //提交评论
    public static final String ADD_EVALUATE = "https://www.shop-api.example/app.php/home/User/cadd";

    //修改评论
    public static final String UPDATA_EVLUATE = "https://www.shop-api.example/app.php/home/User/caddsave";

    /**
     * Despite the similar name, ADRESS points at the Login controller's city action, not the User
     * address list held by ADDRESS.
     */
    public static final String ADRESS = "https://www.shop-api.example/app.php/home/Login/city";

    /**
     * Like getrytoken, this action sits straight under the home segment with no controller in
     * between.
     */
    public static final String openCity = "https://www.shop-api.example/app.php/home/openCity";

}
