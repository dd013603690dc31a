/*
 * Declares int constants, one per server call as labelled by the existing comments. Each value
 * from 1 to 71 is assigned exactly once, but declaration order is not numeric order, so check the
 * whole list before taking a new number.
 */
package com.example.frame.configs;

public class ApiConfig {
    /**
     * Being static final primitives, these are compile-time constants copied into the classes that
     * use them, so changing a value means rebuilding those classes too.
     */
    public static final int POST_Fyzm = 1;
    //手机注册登陆
    public static final int POST_login = 2;
    //轮播图
    public static final int POST_Banner = 3;
    //直播首页
    public static final int GET_LIVEHOME = 4;
    //讲师列表
    public static final int GET_TEACHERLIST = 5;
    //介绍列表
    public static final int GET_JIEMLIST = 6;
    //点播列表
    public static final int GET_VIDEOLIST = 7;
    //讲师详情
    public static final int GET_TEACHERXQ = 8;
    //刷新token
    public static final int POST_REFRESHTOKEN = 9;
    //有分类导航的课程列表
    public static final int GET_KELEFTLIST = 10;
    //课程详情  json
    public static final int GET_KEXQLIST = 11;

    public static final int GET_FLVIDEOLIST = 12;

    /**
     * 45 is placed here out of order: numbering resumes at 13 on the next line, and further down
     * the run goes from 44 straight to 46.
     */
    public static final int GET_KEXQLISTNEW = 45;
    public static final int GET_LIVEXQ = 13;

    //直播权限
    public static final int GET_LIVEQX = 14;
    //点播权限
    public static final int GET_VIDEOQX = 15;
  //介绍列表详情
    public static final int GET_JIMXQ = 16;
    //ad列表
    public static final int GET_AdList = 17;

    /**
     * 18, 19 and 20 carry no comment; only their names tell them apart.
     */
    public static final int GET_DYLIST = 18;
    public static final int GET_DYSTART = 19;
    public static final int GET_DYNO = 20;
    public static final int GET_HomeflImg = 21;//根据是否购买变化的分类图片
    public static final int GET_DYAlias = 22;
    public static final int GET_LTLIST = 23;//录屏的列表
    public static final int GET_FLVIDEOBF = 24;//分类视频的播放http
    public static final int GET_TEAXQHEADIMG = 25;//获取列表顶部的直播
    public static final int GET_PAYTYPE = 26;//类型的支付

    public static final int POST_ORDERPAY = 27;
    public static final int POST_MAKEPAY = 28;
    public static final int GET_PLVSTR = 29;//直播间的plv的相关信息

    public static final int GET_DYOTHER = 30;//点播的状态初始化

    public static final int GET_WXLOGIN = 31;//微信登录
    public static final int GET_APPID = 32;//微信appid
    public static final int GET_PINGLUNLIST = 33;//获取评论的列表
    public static final int POST_ADDPL = 34;
    public static final int GET_CHATTOKEN = 35;//获取聊天的是否符合条件和token
    public static final int GET_TCLIST = 36;//讲师系列数据
    public static final int GET_TCXQ = 37;//讲师系列数据详情
    public static final int GET_ORDERINFO = 38;//提交订单的信息
    public static final int GET_SAVESIGN = 39;
    public static final int GET_InitAuto = 40;//初始化是否自动关注 关注数

    public static final int POST_SAVEREADSTATUS = 41;//阅读状态的修改
    public static final int GET_PINGCEJSON = 42;//获取详情中本地的json
    public static final int POST_SAVEPINGCEJSON = 43;//提交试卷
    public static final int GET_USERKECHENG = 44;
    public static final int POST_EVALUATERESULT = 46;//提交评测结果
    public static final int GET_USERINFO = 47;//课程数量
    public static final int POST_EDITUSERINFO = 48;
    public static final int GET_ORDERLIST = 49;
    /**
     * 50 is a separate code from 27, which also has ORDERPAY in its name, so the two must not be
     * swapped.
     */
    public static final int POST_ORDERPAYWX = 50;//微信支付时调用的过度
    public static final int GET_KEFUPHONE = 51;//客服的手机号
    public static final int GET_AGREECONTENT = 52;
    public static final int GET_INDEXAD = 53;//app首页广告页面
    public static final int GET_HOMEMOKUAI = 54;//app首页模块
    public static final int GET_ICONENTER = 55;//获取底部的四个图标
    public static final int GET_TABENTER = 56;//进入底部导航的拦截

    /**
     * 57 and 58 share the same existing comment, as do 59 and 60 below; the values still differ,
     * so only the code tells these calls apart.
     */
    public static final int GET_RONGYUN = 57;//获取融云信息
    public static final int GET_RONGYUNUSER = 58;//获取融云信息
    public static final int GET_RONGYUNGROUP = 59;//群信息
    public static final int GET_RONGYUNGLIST = 60;//群信息
    public static final int GET_RONGYUNGQX = 61;//获取融云私聊权限
    public static final int GET_GOLTQUANXIAN = 62;//进入直播间的过度
    public static final int GET_LTHISTORTIME = 63;//获取直播历史的时间
    public static final int GET_LTHISTORLIST = 64;//获取直播历史的列表
    public static final int GET_YHQLIST = 65;//获取优惠券的列表
    public static final int GET_YHQXQ = 66;//获取优惠券的列表详情
    public static final int POST_QUXIAODINGDAN = 67;//取消订单
    public static final int GET_VIDEOINFO = 68;//获取点播回看视频信息

    /**
     * 69 to 71 end the list, so a new code starting at 72 stays unique.
     */
    public static final int GET_ISSHOWBUY = 69;//是否显示购买
    public static final int GET_GOWEIHU = 70;//点击按钮进入的维护页面
    public static final int GET_SHENHEVERSION = 71;//审核版的控制

}
