package cn.evvitra.ad.inland.util

// Conversion events (sign-up, purchase). No conversion-reporting SDK is in the app, so they go to the log.

fun onEventRegister(method: String, isSuccess: Boolean) {
    DrivingLog.d("conversion", "register method=$method success=$isSuccess")
}

fun onEventPurchase(
    type: String, name: String, id: String, num: Int, channel: String,
    currency: String, isSuccess: Boolean, amount: Int, extra: String
) {
    DrivingLog.d(
        "conversion",
        "purchase type=$type name=$name id=$id num=$num channel=$channel currency=$currency success=$isSuccess amount=$amount extra=$extra"
    )
}
