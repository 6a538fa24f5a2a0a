# Stand-in for the app's own backend server, which can't be had: user messages, announcements and
# articles (userMsg/*, notice/readAll, announcement/*, article/getArticle of DrivingApiService.kt).
from core import ApiError, COLLECTIONS, CONFIG, now_text, paged, route

# msgType as the app reads it (MsgAdapter, MsgDetailActivity): 1 journey review, 2 weather warning,
# 4 announcement; anything else is a system message.
TYPE_JOURNEY, TYPE_WEATHER, TYPE_SYSTEM, TYPE_NOTICE = 1, 2, 3, 4

CONFIG.update({"welcomeMessage": {"titles": "欢迎使用", "contents": "欢迎加入！开始驾驶后，行程点评和天气预警会出现在这里。"}})
# announcements: PeakAnnouncementDTO fields (displayType 2: the main screen pops it up once; others are only
# listed under the message centre's 公告 tab); articles: Article fields plus optional "kind" ("weather" or
# "nonPay") and "city".
COLLECTIONS.update({"messages": [], "articles": [], "announcements": [
    {"id": 1, "title": "服务公告", "content": "行程记录需要开启定位权限，请在设置中保持开启。", "displayType": 1,
     "status": 1, "createTime": "2026-01-01 08:00:00"}]})


def add_message(state, user_id, msg_type, titles, contents):
    message = {"id": state.next_id("message"), "userId": user_id, "msgType": msg_type, "titles": titles,
               "contents": contents, "readType": 0, "createDate": now_text(), "updateDate": now_text()}
    state.data["messages"].append(message)
    return message


def user_messages(req, msg_type=None):
    mine = [m for m in req.state.data["messages"] if m["userId"] == req.user["id"]
            and (msg_type is None or m["msgType"] == int(msg_type))]
    return sorted(mine, key=lambda m: m["id"], reverse=True)


def mark_read(messages):
    for message in messages:
        message["readType"] = 1
    return True


@route("POST", "api/app/userMsg/pageMsg")
def page_msg(req):
    return paged(user_messages(req, req.arg("msgType")), req)


@route("POST", "api/app/userMsg/listPageScore")
def list_page_score(req):
    return paged(user_messages(req, TYPE_JOURNEY), req)


@route("POST", "api/app/userMsg/listPageWeather")
def list_page_weather(req):
    return paged(user_messages(req, TYPE_WEATHER), req)


@route("GET", "api/app/userMsg/getNumCount")
def get_num_count(req):
    """The user's unread messages per type; noticeCount: the announcements listed (the app reports no reading of them)."""
    unread = [m["msgType"] for m in user_messages(req) if m["readType"] == 0]
    return {"unreadMsgCount": len(unread), "scoreCount": unread.count(TYPE_JOURNEY),
            "weatherCount": unread.count(TYPE_WEATHER), "noticeCount": len(live_announcements(req.state)),
            "systemMsgCount": len([t for t in unread if t not in (TYPE_JOURNEY, TYPE_WEATHER, TYPE_NOTICE)])}


@route("POST", "api/app/userMsg/readMsg")
def read_msg(req):
    """With an id marks that message read; without one (the app's read-all) marks them all."""
    if req.arg("id") is None:
        return mark_read(user_messages(req, req.arg("msgType")))
    found = [m for m in user_messages(req) if m["id"] == int(req.arg("id"))]
    if not found:
        raise ApiError("消息不存在")
    return mark_read(found)


@route("GET", "api/app/notice/readAll")
def read_all(req):
    return mark_read(user_messages(req, req.arg("type") or None))


@route("POST", "api/app/userMsg/deleteMsg")
def delete_msg(req):
    message_id = int(req.arg("id") or 0)
    if not any(m["id"] == message_id for m in user_messages(req)):
        raise ApiError("消息不存在")
    req.state.data["messages"] = [m for m in req.state.data["messages"] if m["id"] != message_id]
    return True


# ---- announcements and articles ----

def live_announcements(state):
    items = [a for a in state.data["announcements"] if a.get("status", 1) == 1 and not a.get("del")]
    return sorted(items, key=lambda a: a.get("updateTime") or a.get("createTime") or "", reverse=True)


@route("POST", "api/app/announcement/listAllAnnouncement")
def list_all_announcement(req):
    page = paged(live_announcements(req.state), req)
    return {key: page[key] for key in ("size", "total", "pages", "current", "records")}


@route("GET", "api/app/announcement/listDisplayAnnouncement")
def list_display_announcement(req):
    now = now_text()
    return [a for a in live_announcements(req.state) if not a.get("endTime") or a["endTime"] > now]


@route("POST", "api/article/getArticle")
def get_article(req):
    title, city = str(req.arg("mainTitle") or ""), req.arg("city")
    articles = [a for a in req.state.data["articles"] if title in (a.get("mainTitle") or "")
                and (not city or not a.get("city") or a["city"] == city)]
    # a search by title pages over every matching article; the feed without a title keeps the kinds apart
    page = paged([a for a in articles if title or not a.get("kind")], req)
    return {"weatherArticle": [a for a in articles if a.get("kind") == "weather"],
            "nonPayArticle": [a for a in articles if a.get("kind") == "nonPay"],
            "pageArticle": {"records": page["records"], "size": page["size"], "total": page["total"]},
            "userArticle": None}
