/*
 * Holds app-wide constants in a companion object: the database and channel names, option lists,
 * store package names and fixed links. Several lists are built from earlier ones while the
 * companion initializes: a leading entry goes into an ArrayList, the base list is appended, and
 * toList() returns the result as a read-only List. The group tab labels and goods type codes each
 * hold six entries, and the admin variants prepend one item to each, so a label and its code share
 * an index in both pairs.
 */
package com.ixrito.app.constants

/**
 * Has no instance members, so everything is read through the companion, as in CommonConstants.ADD.
 */
class CommonConstants {

    companion object {

        const val DATABASE_NAME = "ixrito-db"

        /**
         * 各个ID的常量
         */
        // notification channel id
        const val NOTIFICATION_CHANNEL_ID = "ixrito"
        /**
         * Holds twelve color codes in one comma-separated string, so splitting on "," gives twelve
         * entries.
         */
        const val DEFAULT_COLOR_RANGE = "#48CF00,#00AD40,#009581,#095D99,#1238A0,#2317A6,#4210A3,#610AA0,#96019B,#C20066,#DC002F,#EE2900"

        /**
         * App数据的常量
         */
        //保护时长,默认显示第一个
        val PROTECTION_TIME_LIST = listOf("永久", "12", "24", "48", "96")

        /**
         * Also interpolated into ADD_MARK_ID below, which therefore reads "ADD+MARK".
         */
        const val ADD = "+"
        /**
         * Must stay above SEARCH_APPETITE_LIST, because companion initializers run in declaration
         * order and that list copies this one.
         */
        val APPETITE_LIST = listOf(
            "大食量",
            "小食量",
        )
        /**
         * Copied into SEARCH_TYPE_LIST the same way, so it must also be declared before that list.
         */
        val TYPE_LIST = listOf(
            "固定团",
            "临时团",
        )

        // Default
        const val DEFAULT_WORK_NAME_CN = "综合自定义"
        const val DEFAULT_WORK_NAME = "zonghezidingyi"

        /**
         * Eight entries, each the same three-integer list.
         */
        val DEFAULT_COLOR = listOf(
            listOf(210, 91, 58),
            listOf(210, 91, 58),
            listOf(210, 91, 58),
            listOf(210, 91, 58),
            listOf(210, 91, 58),
            listOf(210, 91, 58),
            listOf(210, 91, 58),
            listOf(210, 91, 58)
        )

        // 较多的选择 - 以及最多
        const val MOM_MAX = 5

        /**
         * 各个App数据的常量
         */

        // RecyclerView 点击的间隔毫秒
        const val RECYCLERVIEW_CLICK_TIME = 200


        // 商品查询时用,不限食量的选项显示
        val SEARCH_APPETITE_LIST = arrayListOf("不限食量").also { newList ->
            newList.addAll(APPETITE_LIST)
        }.toList()

        // 商品查询时用,不限团的选项显示
        val SEARCH_TYPE_LIST = arrayListOf("不限类型").also { newList ->
            newList.addAll(TYPE_LIST)
        }.toList()


        //三种邮费分摊方式
        val MAIL_FEE_METHOD = listOf("人数均摊", "点数/重量均摊", "价格均摊")

        //商品页-五种状态
        val GROUP_DETAILS_TAB = listOf("全部", "准备开谷", "开谷中", "已截团", "已下单", "已到货")
        val GROUP_GOODS_TYPES = listOf("", "ready", "open", "paying", "ordering", "closed")

        //商品页-六种状态 - 管理员
        val GROUP_ADMIN_DETAILS_TAB = arrayListOf("草稿箱").also { newList ->
            newList.addAll(GROUP_DETAILS_TAB)
        }.toList()
        /**
         * Prepending "pre_post" shifts every code by one, e.g. "open" moves from index 2 to 3,
         * matching the extra label that GROUP_ADMIN_DETAILS_TAB prepends.
         */
        val GROUP_ADMIN_GOODS_TYPES = arrayListOf("pre_post").also { newList ->
            newList.addAll(GROUP_GOODS_TYPES)
        }.toList()
        // 三种不同的组
        val GROUP_TYPES = listOf("妈位团", "食量团", "手速团")

        /**
         * 数据来源
         */
        const val OFFICIAL = "官方"// 官方数据
        const val NON_OFFICIAL = "同人" // 同人数据

        /**
         * 官方渠道
         */
        const val BILIBILI_URL = "https://space.bilibili.com/1234567890" // bilibili 地址
        const val WEIBO_URL = "https://weibo.com/u/1234567890" // 微博地址

        /**
         * 各个商店的地址
         */
        const val URI_GOOGLE_PLAY = "market://details?id=" // Google Play

        /**
         * 和添加标签按钮相关
         */
        //添加标签按钮的标签id
        const val ADD_MARK_ID = "ADD${ADD}MARK"

        /**
         * 各应用商店的包名
         */
        val marketMap = mapOf(
            "qq" to listOf("com.tencent.android.qqdownloader"),
            "baidu" to listOf("com.baidu.appsearch"),
            "oppo" to listOf("com.oppo.market", "com.heytap.market"),
            "vivo" to listOf("com.bbk.appstore"),
            "xiaomi" to listOf("com.xiaomi.market"),
            "anzhi" to listOf("cn.goapk.market"),
            "huawei" to listOf("com.huawei.appmarket"),
            "meizu" to listOf("com.meizu.mstore"),
            "360" to listOf("com.qihoo.appstore"),
        )

        // 北京市上海市天津市重庆市即直辖市
        const val Municipalities = "北京市上海市天津市重庆市"
    }
}
