# Stand-in for the app's own backend server, which can't be had: the family circle (circle/*,
# achieve/getUserAchieveForCircle and analysis/getDriverAnalysisForCircle of DrivingApiService.kt).
# A user belongs to at most one circle; the first invite code a user asks for creates theirs.
from core import ApiError, COLLECTIONS, now_text, random_digits, route
from home import average_score, totals_in_minutes
import journeys

# circles: {id, circleName, createUserId, inviteCode, createTime,
#           members: [{userId, nickName, avatar, joinTime}]} (nickName/avatar as shown in the circle)
COLLECTIONS.update({"circles": []})


def circle_of(state, user_id):
    return next((c for c in state.data["circles"] if any(m["userId"] == user_id for m in c["members"])), None)


def my_circle(req, owner=False):
    circle = circle_of(req.state, req.user["id"])
    if circle is None:
        raise ApiError("您还没有加入圈子")
    if owner and circle["createUserId"] != req.user["id"]:
        raise ApiError("只有圈主可以操作")
    return circle


def new_invite_code(state):
    while True:
        code = random_digits(6)
        if not any(c["inviteCode"] == code for c in state.data["circles"]):
            return code


def new_member(user):
    return {"userId": user["id"], "nickName": user.get("nickName"), "avatar": user.get("avatar"),
            "joinTime": now_text()}


def member_view(state, circle, member):
    """CircleMember; type 0 is a member row (the app adds its own type 1 'add' entry), isPermission as last uploaded."""
    user = state.data["users"].get(str(member["userId"])) or {}
    return dict(member, circleId=circle["id"], createUserId=circle["createUserId"], type=0,
                isPermission=user.get("isPermission", 0), circleInfo=None)


def member_id(req, user_id):
    """The user id asked about when it is the caller or a member of the caller's circle."""
    user_id = int(user_id or req.user["id"])
    circle = circle_of(req.state, req.user["id"])
    if user_id != req.user["id"] and not (circle and any(m["userId"] == user_id for m in circle["members"])):
        raise ApiError("该用户不在您的圈子中")
    return user_id


# ---- circle ----

def own_circle(req):
    """The caller's circle, created with the caller as its creator when the caller has none."""
    circle = circle_of(req.state, req.user["id"])
    if circle is None:
        circle = {"id": req.state.next_id("circle"), "circleName": "%s的圈子" % (req.user.get("nickName") or ""),
                  "createUserId": req.user["id"], "inviteCode": new_invite_code(req.state),
                  "createTime": now_text(), "members": [new_member(req.user)]}
        req.state.data["circles"].append(circle)
    return circle


@route("GET", "api/app/circle/genInviteCode")
def gen_invite_code(req):
    """The invite code of the caller's circle, creating the circle first when the caller has none."""
    circle = own_circle(req)
    # asked with a circle type, the code comes as InviteCodeBean
    return circle["inviteCode"] if req.arg("type") is None else {"generatedInvitationCode": circle["inviteCode"]}


@route("GET", "api/app/circle/reGenInviteCode")
def re_gen_invite_code(req):
    """A new invite code for the caller's own circle (the circle tab's create button starts one); the old one stops working."""
    circle = own_circle(req)
    if circle["createUserId"] != req.user["id"]:
        raise ApiError("只有圈主可以操作")
    circle["inviteCode"] = new_invite_code(req.state)
    return {"generatedInvitationCode": circle["inviteCode"]}


@route("GET", "api/app/circle/joinCircle")
def join_circle(req):
    code = str(req.arg("inviteCode") or "").strip()
    circle = next((c for c in req.state.data["circles"] if code and c["inviteCode"] == code), None)
    if circle is None:
        raise ApiError("邀请码无效")
    if circle_of(req.state, req.user["id"]):
        raise ApiError("您已加入圈子，请先退出")
    circle["members"].append(new_member(req.user))
    return True


@route("GET", "api/app/circle/getCircleMembers")
def get_circle_members_and_name(req):
    """CircleBean; empty when the caller has no circle."""
    circle = circle_of(req.state, req.user["id"])
    if circle is None:
        return {"circleName": None, "circleMembers": []}
    return {"circleName": circle["circleName"], "circleMembers": [member_view(req.state, circle, m) for m in circle["members"]]}


@route("GET", "api/app/circle/circleMembers")
def circle_members(req):
    return get_circle_members_and_name(req)["circleMembers"]


@route("POST", "api/app/circle/userCircle")
def user_circle(req):
    """CircleUser: a member's ranking row with score, latest journeys, medals and totals (the duration in minutes, as
    CircleCoreAdapter reads it)."""
    user_id = member_id(req, req.arg("userId"))
    user = req.state.data["users"].get(str(user_id)) or {}
    trips = journeys.user_journeys(req.state, user_id)
    member = next((m for m in (circle_of(req.state, user_id) or {}).get("members", []) if m["userId"] == user_id), {})
    driver = next((r for r in journeys.ranking(req.state, False) if r["userId"] == user_id), None)
    if driver:
        driver.update(name=member.get("nickName") or driver["name"], headImg=member.get("avatar") or driver["headImg"])
    else:
        driver = {"userId": user_id, "name": member.get("nickName") or user.get("nickName"),
                  "headImg": member.get("avatar") or user.get("avatar"), "newestScore": average_score(trips) or 0.0,
                  "kms": 0.0, "totalKms": 0.0, "num": None, "type": 1, "isWork": 0, "filterType": None}
    return {"peakDriver": driver, "journeyList": [journeys.public(j) for j in trips[-10:][::-1]],
            "userAchieve": journeys.medals(req.state, user_id),
            "peakJourneyHomeRes": totals_in_minutes(trips)}


@route("POST", "api/app/analysis/getDriverAnalysisForCircle")
def get_driver_analysis_for_circle(req):
    return journeys.analysis(req.state, member_id(req, req.arg("userId")))


@route("GET", "api/app/achieve/getUserAchieveForCircle")
def get_user_achieve_for_circle(req):
    return journeys.medals(req.state, member_id(req, req.arg("userId")))


@route("POST", "api/app/driver/uploadAppPurview")
def upload_app_purview(req):
    """The phone's permission state, shown to the circle as isPermission."""
    req.user["isPermission"] = int(req.arg("isPermission") or 0)
    return True


@route("POST", "api/app/circle/updateMemberInfo")
def update_member_info(req):
    """The caller's name and avatar in the circle; circleName (creator only) renames the circle."""
    circle = my_circle(req, owner=bool(req.arg("circleName")))
    member = next(m for m in circle["members"] if m["userId"] == req.user["id"])
    for field in ("nickName", "avatar"):
        if req.arg(field):
            member[field] = req.arg(field)
    if req.arg("circleName"):
        circle["circleName"] = str(req.arg("circleName")).strip()
    return True


@route("GET", "api/app/circle/removeMember")
def remove_member(req):
    circle, user_id = my_circle(req, owner=True), int(req.arg("userId") or 0)
    if user_id == req.user["id"]:
        raise ApiError("不能移除自己")
    if not any(m["userId"] == user_id for m in circle["members"]):
        raise ApiError("该用户不在您的圈子中")
    circle["members"] = [m for m in circle["members"] if m["userId"] != user_id]
    return True


@route("GET", "api/app/circle/exitCircle")
def exit_circle(req):
    circle = my_circle(req)
    if circle["createUserId"] == req.user["id"]:
        raise ApiError("圈主不能退出，请解散圈子")
    circle["members"] = [m for m in circle["members"] if m["userId"] != req.user["id"]]
    return True


@route("GET", "api/app/circle/disbandCircle")
def disband_circle(req):
    req.state.data["circles"].remove(my_circle(req, owner=True))
    return True
