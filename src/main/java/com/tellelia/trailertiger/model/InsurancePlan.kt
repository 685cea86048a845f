/*
 * Carries thirteen mutable string fields of one scheme, and data-class equality and copy cover all
 * of them.
 */
package com.tellelia.trailertiger.model

/**
 * Rate, premium and amounts are strings, so any arithmetic needs parsing first.
 */
data class InsurancePlan (var productCode:String,
                          var schemeCode:String,
                          var schemeName:String,
                          var rate:String,
                          var premium:String,
                          var deductible:String,
                          var deductibleFee:String,
                          var schemeType:String,
                          var minPremium:String,
                          var maxAmount:String,
                          var flag:String,
                          var isDefalutScheme:String,
                          var minAmount:String)
