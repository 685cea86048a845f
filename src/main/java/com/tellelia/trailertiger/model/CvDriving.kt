package com.tellelia.trailertiger.model

/**
 * All sixteen fields are non-null Strings, dates included, so anything that compares or orders
 * dates has to parse them first. Equality compares every field.
 */
data class CvDriving (
        var plate_num : String,      //车牌号
        var vehicle_type : String,   //车辆类型
        var owner : String,          //车主
        var addr : String,           //居住地址
        var use_character : String,  //使用性质
        var model : String,          //品牌
        var vin : String,            //VIN码
        var engine_num : String,     //发动机号
        var register_date : String,  //注册日期
        var issue_date : String,     //发证日期
        var record : String,         //档案编号
        var overall_size : String,   //外廓尺寸
        var prepare_quality : String,//整备质量
        var total_quality : String,  //总质量
        var passengers_num : String, //乘坐人数
        var plate_num_b : String     //牌照编号
)
