# Stand-in for the app's own backend server, which can't be had: account endpoints
# (UserApiService.kt and the user/feedback/oss calls of DrivingApiService.kt).
import mimetypes
import os
import re
import time

from core import ApiError, COLLECTIONS, CONFIG, Raw, envelope, new_token, now_text, random_digits, route
import messages

CONFIG.update({
    "smsCodeSeconds": 300,
    # Companies a user can join with their invite code: {"id", "name", "inviteCode"}.
    "companies": [],
    # UserConfig fields a new user starts with (com.gyf.cactus.core.bean.UserConfig).
    "userConfigDefaults": {
        "weatherPushOpen": 1, "weatherEarlyOpen": 1, "classOpen": 1, "scoreOpen": 1, "everydayOpen": 1,
        "dangerousOpen": 1, "feelingTask": 0.0, "finishUserTime": 0, "appVersion": "", "vipRewardTips": 0,
        "isAutomatic": 1, "isInspectNear": 0, "journeySwitch": 1, "isAllowManualRecord": 1,
        "emergencySwitch": 1, "brakeSwitch": 1, "suddenSwitch": 1, "rapidSwitch": 1, "distractedSwitch": 1,
        "smoothDrivingVoiceMasterOpen": 1, "smoothParkingVoiceOpen": 1, "smoothStartingVoiceOpen": 1,
        "smoothDrivingVoice": 1, "drivingMode": 0, "bluetoothSwitch": 0, "manualEndMinutes": 60,
    },
})
COLLECTIONS.update({"users": {}, "tokens": {}, "codes": {}, "feedback": [], "uploads": []})

PROFILE_FIELDS = ("nickName", "sex", "avatar", "systemVersion")


# ---- helpers ----

def users(state):
    return state.data["users"]


def find_user(state, field, value):
    return next((u for u in users(state).values() if value and u.get(field) == value), None)


def find_company(state, code):
    return next((c for c in state.config["companies"] if code and c.get("inviteCode") == code), None)


def take_code(state, account, code):
    """Checks and uses up the code last sent to `account`."""
    entry = state.data["codes"].get(account)
    if not entry or entry["code"] != str(code) or entry["expires"] < time.time():
        raise ApiError("验证码错误或已过期")
    del state.data["codes"][account]


def create_user(state, phone, invite_code):
    user_id = state.next_id("user")
    while True:
        own_code = random_digits(6)
        if not find_user(state, "inviteCode", own_code) and not find_company(state, own_code):
            break
    user = {"id": user_id, "userId": user_id, "loginName": phone, "phone": phone, "nickName": phone,
            "avatar": "", "sex": 0, "email": "", "createTime": now_text(), "inviteCode": own_code,
            "invitedBy": None, "companyId": None, "companyName": None, "vipType": 0, "vipExpireTime": None,
            "jpushId": None, "city": None, "lastHeartbeat": None,
            "userConfig": dict(state.config["userConfigDefaults"])}
    inviter = find_user(state, "inviteCode", invite_code)
    if inviter:
        user["invitedBy"] = inviter["id"]
    company = find_company(state, invite_code)
    if company:
        user["companyId"], user["companyName"] = company["id"], company["name"]
    users(state)[str(user_id)] = user
    messages.add_message(state, user_id, messages.TYPE_SYSTEM, **state.config["welcomeMessage"])
    return user


def store_upload(req, part, key):
    """Saves the part's bytes under the state's files folder and answers the URL this server serves them at."""
    name = "%d_%s" % (req.state.next_id("file"), re.sub(r"[^A-Za-z0-9._-]", "_", key or "file")[-80:])
    with open(os.path.join(req.state.files_dir, name), "wb") as f:
        f.write(part.data)
    req.state.data["uploads"].append({"name": name, "key": key, "userId": req.user["id"], "size": len(part.data),
                                      "time": now_text()})
    return "%s/files/%s" % (req.base_url, name)


# ---- login ----

@route("POST", "api/authorize/send/verify", auth=False)
def send_code(req):
    account = str(req.arg("account") or "").strip()
    if not account:
        raise ApiError("请输入手机号")
    return issue_code(req.state, account)


def issue_code(state, account):
    """A new code for the phone or e-mail, kept until it expires, "sent" to the console; answered with the words the
    DRA screens toast (UserViewModel.sendCode shows the message of a success)."""
    code, codes = random_digits(6), state.data["codes"]
    for stale in [key for key, entry in codes.items() if entry["expires"] < time.time()]:
        del codes[stale]
    codes[account] = {"code": code, "expires": time.time() + state.config["smsCodeSeconds"]}
    print("SMS code for %s: %s" % (account, code), flush=True)
    return Raw(envelope(True, 200, "验证码已发送"))


@route("POST", "api/authorize/loginOrRegister", auth=False)
def login(req):
    account, code = str(req.arg("account") or "").strip(), req.arg("code")
    if not account or not code:
        raise ApiError("请输入手机号和验证码")
    take_code(req.state, account, code)
    user = find_user(req.state, "phone", account) or find_user(req.state, "email", account) \
        or create_user(req.state, account, str(req.arg("inviteCode") or "").strip())
    token, refresh = new_token(), new_token()
    req.state.data["tokens"][token] = {"userId": user["id"], "refreshToken": refresh, "created": now_text()}
    return {"accessToken": token, "refreshToken": refresh, "userId": user["id"]}


@route("GET", "api/authorize/logout")
def logout(req):
    req.state.data["tokens"].pop(req.token, None)
    return True


@route("GET", "api/app/invitecode/check", auth=False)
def check_invite_code(req):
    code = str(req.arg("invitecode") or "").strip()
    return bool(find_company(req.state, code) or find_user(req.state, "inviteCode", code))


# ---- profile ----

@route("GET", "api/app/user/getUserInfo")
def get_user_info(req):
    return req.user


@route("POST", "api/app/user/updateUser")
def update_user(req):
    for field in PROFILE_FIELDS:
        if req.arg(field) is not None:
            req.user[field] = int(req.arg(field)) if field == "sex" else req.arg(field)
    if req.arg("appVersion") is not None:
        req.user["userConfig"]["appVersion"] = str(req.arg("appVersion"))
    return True


@route("POST", "api/app/user/config/update")
def update_config(req):
    config = req.user["userConfig"]
    for key, value in req.body.items():
        if key in config:
            config[key] = str(value) if key == "appVersion" else value
    return True


@route("POST", "api/app/user/bindUserPhone")
def bind_user_phone(req):
    phone = str(req.arg("newPhone") or "").strip()
    if not phone:
        raise ApiError("请输入手机号")
    owner = find_user(req.state, "phone", phone)
    if owner and owner is not req.user:
        raise ApiError("该手机号已绑定其他账号")
    take_code(req.state, phone, req.arg("code"))
    if req.user["nickName"] == req.user["phone"]:
        req.user["nickName"] = phone
    req.user["phone"] = req.user["loginName"] = phone
    return True


@route("POST", "api/app/user/bindUserEmail")
def bind_user_email(req):
    email = str(req.arg("email") or "").strip()
    if not re.fullmatch(r"[^@\s]+@[^@\s]+\.[^@\s]+", email):
        raise ApiError("请输入正确的邮箱")
    owner = find_user(req.state, "email", email)
    if owner and owner is not req.user:
        raise ApiError("该邮箱已绑定其他账号")
    req.user["email"] = email
    return True


@route("GET", "api/app/user/bindCompany")
def bind_company(req):
    company = find_company(req.state, str(req.arg("invitecode") or "").strip())
    if not company:
        raise ApiError("企业邀请码无效")
    req.user["companyId"], req.user["companyName"] = company["id"], company["name"]
    return True


@route("GET", "api/app/user/updateJpush/{id}")
def update_jpush(req):
    req.user["jpushId"] = req.params["id"]
    return True


@route("GET", "api/app/user/cancellation")
def cancellation(req):
    user_id, data = req.user["id"], req.state.data
    del data["users"][str(user_id)]
    data["tokens"] = {t: v for t, v in data["tokens"].items() if v["userId"] != user_id}
    for key in ("messages", "journeys"):
        data[key] = [item for item in data.get(key, []) if item.get("userId") != user_id]
    return True


@route("POST", "api/app/feedback/add")
def add_feedback(req):
    content = str(req.arg("context") or "").strip()
    if not content:
        raise ApiError("请输入反馈内容")
    req.state.data["feedback"].append({"id": req.state.next_id("feedback"), "userId": req.user["id"],
                                       "context": content, "phone": req.arg("phone", ""),
                                       "images": req.arg("images") or [], "createTime": now_text()})
    return True


# ---- uploads ----

@route("POST", "api/oss/uploadForWeb")
def upload_for_web(req):
    part = next((p for p in req.parts if p.filename is not None), None)
    if part is None:
        raise ApiError("没有上传文件")
    return store_upload(req, part, req.arg("fileName") or part.filename)


@route("POST", "api/oss/batchUploadForWeb")
def batch_upload_for_web(req):
    folder = str(req.arg("filePath") or "").strip("/")
    files = [p for p in req.parts if p.filename is not None and p.data]
    if not files:
        raise ApiError("没有上传文件")
    return [store_upload(req, p, (folder + "/" if folder else "") + p.filename) for p in files]


@route("GET", "files/{name}", auth=False)
def serve_file(req):
    name = os.path.basename(req.params["name"])
    path = os.path.join(req.state.files_dir, name)
    if not os.path.isfile(path):
        return Raw(envelope(None, 404, "文件不存在"), status=404)
    with open(path, "rb") as f:
        return Raw(f.read(), mimetypes.guess_type(name)[0] or "application/octet-stream")


DRIVING_MODES = {0: ("自动记录模式", "自动记录行程。"), 1: ("手动记录模式", "不会自动记录任何行程"),
                 2: ("定时记录模式", "设置时间段内记录行程。")}


@route("GET", "api/app/drivingMode/queryDrivingMode")
def query_driving_mode(req):
    """UserDriverMode of the caller's saved drivingMode (config/update sets it)."""
    mode = int(req.user["userConfig"].get("drivingMode") or 0)
    name, desc = DRIVING_MODES.get(mode, DRIVING_MODES[0])
    return {"mode": mode, "modeName": name, "modeDesc": desc}
