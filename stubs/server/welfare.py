# Stand-in for the app's own backend server, which can't be had: point tasks, the point mall and its
# coupons (PointApi.kt, CouponApi.kt), VIP products, orders, exchange codes and records (UserApiService.kt)
# and the prize wallet (prize/prizePage). Payment answers unpaid: an order is created and stays unpaid.
import json
import time

from core import ApiError, COLLECTIONS, CONFIG, mine, now_text, paged, random_digits, route

CONFIG.update({
    # PointTask fields; progress counts journeys scoring >= 90 (SAFE_JOURNEY), invited users
    # (INVITE_FRIEND) or approved audits (needAudit tasks; an audit is approved by setting its status to 1).
    "pointTasks": [
        {"taskId": 1, "taskCode": "SAFE_JOURNEY", "taskName": "安全行程", "taskDesc": "完成一次90分以上的行程",
         "iconUrl": "", "rewardType": 1, "rewardValue": 10, "maxCount": 5, "progressTarget": 1, "needAudit": 0},
        {"taskId": 2, "taskCode": "INVITE_FRIEND", "taskName": "邀请好友", "taskDesc": "好友填写你的邀请码注册",
         "iconUrl": "", "rewardType": 1, "rewardValue": 50, "maxCount": 10, "progressTarget": 1, "needAudit": 0},
        {"taskId": 3, "taskCode": "GOOD_REVIEW", "taskName": "应用好评", "taskDesc": "在应用市场好评并提交截图",
         "iconUrl": "", "rewardType": 1, "rewardValue": 30, "maxCount": 1, "progressTarget": 1, "needAudit": 1},
    ],
    # PointGoods plus the coupon an exchange grants (couponId, couponName, amount, validDays); stock goes down.
    "pointGoods": [
        {"id": 1, "goodsName": "5元会员抵扣券", "imgUrl": "", "pointsPrice": 100, "stock": 100, "limitPerUser": 3,
         "couponId": 1, "couponName": "会员抵扣券", "amount": 5, "validDays": 30},
        {"id": 2, "goodsName": "10元会员抵扣券", "imgUrl": "", "pointsPrice": 180, "stock": 50, "limitPerUser": 1,
         "couponId": 2, "couponName": "会员抵扣券", "amount": 10, "validDays": 30},
    ],
    # ProductBean of member/listMember: pay ways 1 Alipay, 2 WeChat; Product ids are strings; days = VIP length;
    # type 1 is the first-year plan that takes coupons (PayAdapter), any other type shows extraContext or its price.
    "vipProducts": {"payMethod": 1, "payWayList": [1, 2],
                    "equities": [{"context": "全部课程", "imgUrl": ""}, {"context": "完整驾驶报告", "imgUrl": ""}],
                    "records": [
                        {"id": "1", "orderName": "月度会员", "androidOrderName": "月度会员", "amount": 12.0,
                         "monthAmount": 12.0, "eachAmount": 12.0, "context": "30天", "type": 2,
                         "days": 30},
                        {"id": "2", "orderName": "年度会员", "androidOrderName": "年度会员", "amount": 98.0,
                         "monthAmount": 8.17, "eachAmount": 98.0, "context": "365天", "extraContext": "", "type": 1,
                         "days": 365}]},
    # VIP exchange codes handed out by the operator: code -> {"days", "orderName"}; each works once.
    "vipExchangeCodes": {},
})
# pointLogs: PointLog plus userId, taskId, detailId; audits: PointAuditRequest plus id, userId, status
# (0 pending, 1 approved, 2 refused); userCoupons: CouponItem plus userId, couponId, goodsId, amount;
# orders: {orderNo, orderId, userId, memberId, payType, amount, couponIds, status "unpaid", createTime};
# vipExchanges: VipRecordBean plus userId, code; prizes: wallet ProductBean plus userId.
COLLECTIONS.update({"pointLogs": [], "audits": [], "userCoupons": [], "orders": [], "vipExchanges": [],
                    "prizes": []})


def is_vip(user):
    return bool(user.get("vipType")) and (not user.get("vipExpireTime") or user["vipExpireTime"] > now_text())


def balance(req):
    return sum(log["points"] for log in mine(req, "pointLogs"))


def log_points(req, points, remark, **extra):
    req.state.data["pointLogs"].append(dict({"userId": req.user["id"], "points": points, "remark": remark,
                                             "createTime": now_text(), "goodsName": "", "pointsCost": 0}, **extra))


def page_of(items, req, keys=("records", "total")):
    page = paged(items, req)
    return {key: page[key] for key in keys}


# ---- point tasks ----

def task_items(req, task):
    """The claimable units of a task so far: (detailId, bizRef)."""
    if task["taskCode"] == "SAFE_JOURNEY":
        return [(j["id"], j["id"]) for j in req.state.data["journeys"]
                if j.get("userId") == req.user["id"] and (j.get("score") or 0) >= 90]
    if task["taskCode"] == "INVITE_FRIEND":
        return [(u["id"], u["id"]) for u in req.state.data["users"].values() if u.get("invitedBy") == req.user["id"]]
    if task["needAudit"]:
        return [(a["id"], a["id"]) for a in mine(req, "audits") if a["taskId"] == task["taskId"] and a["status"] == 1]
    return []


def task_view(req, task):
    claimed = {log["detailId"] for log in mine(req, "pointLogs") if log.get("taskId") == task["taskId"]}
    items = task_items(req, task)
    room = max(task["maxCount"] - len(claimed), 0)
    pending = [{"detailId": d, "bizRef": b, "claimStatus": 1} for d, b in items if d not in claimed][:room]
    audits = [a for a in mine(req, "audits") if a["taskId"] == task["taskId"]]
    return dict(task, progress=len(items), claimedCount=len(claimed), claimItems=pending,
                status=2 if not room else 1 if pending else 0, auditStatus=audits[-1]["status"] if audits else None)


def find_task(req, task_id):
    task = next((t for t in req.state.config["pointTasks"] if t["taskId"] == int(task_id or 0)), None)
    if task is None:
        raise ApiError("任务不存在")
    return task


@route("GET", "api/app/pointTask/list")
def task_list(req):
    return {"hidden": False, "tasks": [task_view(req, t) for t in req.state.config["pointTasks"]]}


@route("POST", "api/app/pointTask/claim")
def task_claim(req):
    task = task_view(req, find_task(req, req.arg("taskId")))
    item = next((i for i in task["claimItems"] if req.arg("detailId") is None or i["detailId"] == int(req.arg("detailId"))), None)
    if item is None:
        raise ApiError("暂无可领取的奖励")
    log_points(req, task["rewardValue"], task["taskName"], taskId=task["taskId"], detailId=item["detailId"])
    return True


@route("GET", "api/app/pointTask/inviteInfo")
def invite_info(req):
    invite_tasks = {t["taskId"] for t in req.state.config["pointTasks"] if t["taskCode"] == "INVITE_FRIEND"}
    claimed = {log["detailId"] for log in mine(req, "pointLogs") if log.get("taskId") in invite_tasks}
    return {"inviteCode": req.user["inviteCode"],
            "invitees": [{"userId": u["id"], "nickName": u.get("nickName"), "createTime": u.get("createTime"),
                          "claimStatus": 2 if u["id"] in claimed else 1}
                         for u in req.state.data["users"].values() if u.get("invitedBy") == req.user["id"]]}


@route("POST", "api/app/pointTask/audit/submit")
def audit_submit(req):
    task = find_task(req, req.arg("taskId"))
    if not task["needAudit"] or not str(req.arg("content") or "").strip():
        raise ApiError("请提交审核内容")
    if any(a["taskId"] == task["taskId"] and a["status"] == 0 for a in mine(req, "audits")):
        raise ApiError("已提交，请等待审核")
    req.state.data["audits"].append({"id": req.state.next_id("audit"), "userId": req.user["id"],
                                     "taskId": task["taskId"], "contentType": req.arg("contentType"),
                                     "content": req.arg("content"), "status": 0, "createTime": now_text()})
    return True


# ---- point mall and coupons ----

@route("GET", "api/app/pointMall/balance")
def mall_balance(req):
    return {"balance": balance(req)}


def goods_view(req, goods):
    count = len([c for c in mine(req, "userCoupons") if c["goodsId"] == goods["id"]])
    return dict({k: v for k, v in goods.items() if k not in ("couponId", "couponName", "amount", "validDays")},
                myExchangedCount=count, withinLimit=goods["limitPerUser"] == -1 or count < goods["limitPerUser"])


@route("GET", "api/app/pointMall/goods")
def mall_goods(req):
    return {"balance": balance(req), "goods": [goods_view(req, g) for g in req.state.config["pointGoods"]]}


@route("POST", "api/app/pointMall/exchange")
def mall_exchange(req):
    goods = next((g for g in req.state.config["pointGoods"] if g["id"] == int(req.arg("goodsId") or 0)), None)
    if goods is None:
        raise ApiError("商品不存在")
    if goods["stock"] <= 0:
        raise ApiError("商品已兑完")
    if not goods_view(req, goods)["withinLimit"]:
        raise ApiError("已达兑换上限")
    if balance(req) < goods["pointsPrice"]:
        raise ApiError("积分不足")
    goods["stock"] -= 1
    log_points(req, -goods["pointsPrice"], "兑换" + goods["goodsName"], goodsName=goods["goodsName"],
               pointsCost=goods["pointsPrice"])
    coupon = {"userCouponId": req.state.next_id("userCoupon"), "userId": req.user["id"], "couponId": goods["couponId"],
              "couponName": goods["couponName"], "goodsId": goods["id"], "goodsName": goods["goodsName"],
              "imgUrl": goods["imgUrl"], "amount": goods["amount"], "status": 0, "grantTime": now_text(),
              "expireTime": now_text(time.time() + goods["validDays"] * 86400), "useTime": None}
    req.state.data["userCoupons"].append(coupon)
    return dict({k: coupon[k] for k in ("userCouponId", "couponId", "couponName", "amount", "grantTime", "expireTime",
                                        "goodsId", "goodsName")}, pointsCost=goods["pointsPrice"])


@route("POST", "api/app/pointMall/log/page")
def mall_logs(req):
    """PointLog newest first; changeType 1 = earned, 2 = spent."""
    change = req.arg("changeType")
    logs = [log for log in mine(req, "pointLogs")
            if change in (None, "") or (log["points"] > 0) == (int(change) == 1)]
    return page_of(logs[::-1], req)


@route("POST", "api/app/pointMall/exchangeRecord/page")
def mall_exchange_records(req):
    return page_of([log for log in mine(req, "pointLogs") if log["pointsCost"]][::-1], req)


def coupon_view(coupon):
    return dict(coupon, expired=bool(coupon["expireTime"]) and coupon["expireTime"] < now_text())


@route("POST", "api/app/pointMall/exchangeCoupon/page")
def mall_coupons(req):
    status = req.arg("status")
    coupons = [coupon_view(c) for c in mine(req, "userCoupons") if status in (None, "") or c["status"] == int(status)]
    return page_of(coupons[::-1], req)


def usable(req):
    return [c for c in map(coupon_view, mine(req, "userCoupons")) if c["status"] == 0 and not c["expired"]]


@route("GET", "api/userCoupon/usableCoupons")
def usable_coupons(req):
    return [{"id": c["userCouponId"], "name": c["couponName"], "amount": c["amount"], "expireTime": c["expireTime"],
             "grantTime": c["grantTime"]} for c in usable(req)]


# ---- VIP ----

@route("GET", "api/app/member/listMember")
def list_member(req):
    products = req.state.config["vipProducts"]
    return dict(products, records=[{k: v for k, v in p.items() if k != "days"} for p in products["records"]])


@route("GET", "api/app/appAlipay/createOrder")
def create_order(req):
    """Creates an unpaid order for product memberId (type 1 Alipay, 2 WeChat) less the coupons named."""
    product = next((p for p in req.state.config["vipProducts"]["records"] if p["id"] == str(req.arg("memberId"))), None)
    if product is None:
        raise ApiError("会员套餐不存在")
    if str(req.arg("type")) not in ("1", "2"):
        raise ApiError("不支持的支付方式")
    coupon_ids = [int(i) for i in str(req.arg("couponIds") or "").split(",") if i.strip()]
    coupons = [c for c in usable(req) if c["userCouponId"] in coupon_ids]
    if len(coupons) != len(coupon_ids):
        raise ApiError("优惠券不可用")
    order_no = time.strftime("%Y%m%d%H%M%S") + random_digits(6)
    order = {"orderNo": order_no, "orderId": str(req.state.next_id("order")), "userId": req.user["id"],
             "memberId": product["id"], "orderName": product["orderName"], "payType": int(req.arg("type")),
             "amount": max(product["amount"] - sum(c["amount"] for c in coupons), 0.01), "couponIds": coupon_ids,
             "status": "unpaid", "createTime": now_text()}
    req.state.data["orders"].append(order)
    # sign carries what the pay SDK is handed: Alipay's order string or WeChat's app-pay fields, both unsigned
    # here (no merchant key), so neither service takes the payment.
    if order["payType"] == 1:
        sign = "method=alipay.trade.app.pay&out_trade_no=%s&total_amount=%.2f" % (order_no, order["amount"])
    else:
        sign = json.dumps({"appid": "", "partnerid": "", "prepayid": order_no, "package": "Sign=WXPay",
                           "noncestr": random_digits(16), "timestamp": str(int(time.time())), "sign": ""})
    return {"orderNo": order_no, "orderId": order["orderId"], "sign": sign}


def order_paid(req):
    order = next((o for o in mine(req, "orders") if o["orderNo"] == req.arg("orderNo")), None)
    if order is None:
        raise ApiError("订单不存在")
    return order["status"] == "paid"


@route("GET", "api/app/appAlipay/queryPay")
def query_pay(req):
    return order_paid(req)


@route("GET", "api/app/appAlipay/queryWechatOrder")
def query_wechat_order(req):
    return order_paid(req)


@route("POST", "api/app/appAlipay/orderRecordPage")
def order_record_page(req):
    """VipRecordBean of the paid orders."""
    paid = [{"vipTime": o.get("vipTime"), "orderName": o["orderName"], "payTime": o.get("payTime"), "extraContext": ""}
            for o in mine(req, "orders") if o["status"] == "paid"]
    return page_of(paid[::-1], req, ("records", "total", "size"))


@route("GET", "api/exchange/exchangeVip")
def exchange_vip(req):
    code = str(req.arg("code") or "").strip()
    grant = req.state.config["vipExchangeCodes"].get(code)
    if not grant or any(e["code"] == code for e in req.state.data["vipExchanges"]):
        raise ApiError("兑换码无效或已被使用")
    start = max(time.time(), time.mktime(time.strptime(req.user["vipExpireTime"], "%Y-%m-%d %H:%M:%S"))
                if is_vip(req.user) and req.user.get("vipExpireTime") else 0)
    req.user["vipType"], req.user["vipExpireTime"] = 1, now_text(start + grant["days"] * 86400)
    req.state.data["vipExchanges"].append({"userId": req.user["id"], "code": code, "orderName": grant["orderName"],
                                           "vipTime": "%d天" % grant["days"], "payTime": now_text(),
                                           "extraContext": "兑换码兑换"})
    return True


@route("POST", "api/exchange/recordPage")
def exchange_record_page(req):
    records = [{k: e[k] for k in ("vipTime", "orderName", "payTime", "extraContext")} for e in mine(req, "vipExchanges")]
    return page_of(records[::-1], req, ("records", "total", "size"))


@route("POST", "api/prize/prizePage")
def prize_page(req):
    """The wallet: prizes given to the user (commodityId, commodityName, commodityUrl, orderKeys)."""
    prizes = [{k: v for k, v in p.items() if k != "userId"} for p in mine(req, "prizes")]
    return page_of(prizes[::-1], req, ("records", "total", "size"))
