package app.webcondetail

typealias Navigator = com.m3.webinar.feature.telvanor_detail.Navigator
