# Test-only paid stand-in of the payment service (loaded by the tests' StubServer, never by stubs/server):
# its notice that an order was paid. The services of stubs/server never take a payment, so only tests get here.
import time

from core import ApiError, now_text, route
from welfare import is_vip


@route("POST", "api/app/appAlipay/notify", auth=False)
def pay_notify(req):
    """The payment service's notice that order out_trade_no was paid: the order is marked paid and its VIP days
    granted. Nothing in the app sends it; the services here never take a payment, so only a test's paid stand-in does."""
    order = next((o for o in req.state.data["orders"] if o["orderNo"] == req.arg("out_trade_no")), None)
    if order is None or order["status"] == "paid":
        raise ApiError("订单不存在")
    user = next(u for u in req.state.data["users"].values() if u["id"] == order["userId"])
    product = next(p for p in req.state.config["vipProducts"]["records"] if p["id"] == order["memberId"])
    start = max(time.time(), time.mktime(time.strptime(user["vipExpireTime"], "%Y-%m-%d %H:%M:%S"))
                if is_vip(user) and user.get("vipExpireTime") else 0)
    user["vipType"], user["vipExpireTime"] = 1, now_text(start + product["days"] * 86400)
    order.update(status="paid", payTime=now_text(), vipTime="%d天" % product["days"])
    for coupon in req.state.data["userCoupons"]:
        if coupon["userId"] == user["id"] and coupon["userCouponId"] in order["couponIds"]:
            coupon.update(status=1, useTime=now_text())
    return True
