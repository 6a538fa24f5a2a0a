# Stand-in for the app's own backend server, which can't be had: the account calls of the DRA screens
# (app/dallatra/com/viewmodel/UserApi.kt, base /defensive-user/) and the driving risk assessment
# (DraApi.kt, base /defensive-dra/), read off the caller's stored journeys.
import hashlib
import os

from core import ApiError, COLLECTIONS, CONFIG, Raw, envelope, new_token, now_text, paged, route
import account
from account import create_user, find_company, find_user, issue_code, store_upload, take_code
from home import average_score, journeys_of
from journeys import DETAIL_LISTS, analysis, events

CONFIG.update({
    "draTargetDistance": 500.0,  # km a driver drives before the assessment is complete
    # The questionnaire a driver answers before the assessment runs (DRAQuestionBean).
    "draQuestions": [
        {"id": 1, "moduleId": 1, "title": "您的驾龄", "type": 2,
         "optionDTOS": [{"id": 1, "context": "1年以下", "score": 1}, {"id": 2, "context": "1-3年", "score": 2},
                        {"id": 3, "context": "3年以上", "score": 3}]},
    ],
    "draUpdate": {"appVersion": "1.0.0.2", "description": "", "isUpdate": 0},
})
# The company that runs the assessment for its drivers; they join it with its invite code (bindCompany, registration).
CONFIG["companies"].append({"id": 1, "name": "安驾评估企业", "inviteCode": "880001"})
# draDrivers: {userId: {driverId, answered, courseStatus}}; draReports: {id, driverId, pdfUrl}; draReportMails: sent requests;
# draPasswords: {userId: sha256 of the password} of the accounts registered by e-mail.
COLLECTIONS.update({"draDrivers": {}, "draReports": [], "draReportMails": [], "draPasswords": {}})
USER = "defensive-user/"
DRA = "defensive-dra/"


# The risky event lists of DRADetailRecord.
DETAIL_NAMES = ("brakesList", "rapidlyAccelerateList", "quickTurnList", "distractionList", "overSpeedList")


def driver(req):
    drivers = req.state.data["draDrivers"]
    key = str(req.user["id"])
    if key not in drivers:
        drivers[key] = {"driverId": req.state.next_id("draDriver"), "answered": False, "courseStatus": 0}
    return drivers[key]


def km(journeys):
    return round(sum(float(j.get("totalDistance") or 0) for j in journeys) / 1000, 2)


def status(req):
    """0 no company bound, 1 questionnaire not answered, 2 driving towards the target, 3 complete."""
    if not req.user.get("companyId"):
        return 0
    if not driver(req)["answered"]:
        return 1
    return 3 if km(journeys_of(req)) >= req.state.config["draTargetDistance"] else 2


def dra_journey(journey, complete):
    """DRAHomeJourney of a stored journey; type is the assessment class (0 not classified yet); isDetail 1 once the
    assessment is complete (its details open, its class is fixed)."""
    return {"id": journey["id"], "startingPoint": journey.get("startingPoint"), "endPoint": journey.get("endPoint"),
            "startTime": journey.get("startTime"), "endTime": journey.get("endTime"),
            "score": int(journey.get("score") or 0), "detailNumber": journey.get("detailNumber"),
            "duration": journey.get("duration"), "distance": km([journey]),
            "isDeal": journey.get("isDeal"), "type": journey.get("draType", 0), "isDetail": 1 if complete else 0}


def accounts(state, login_name):
    """The accounts signed in with this phone or e-mail: one personal, one per company (registered with its invite code)."""
    return [u for u in state.data["users"].values() if login_name and login_name in (u.get("phone"), u.get("email"))]


def source(user, login_name):
    """LoginUserInfo: idType 1 company, 2 personal; idCode picks the account at login. companyName is the name the
    account rows show (UserAccountAdapter puts it in tv_nick_name whatever the idType): a personal account's is its
    nickname."""
    return {"loginName": login_name, "id": user["id"], "idType": 1 if user.get("companyId") else 2,
            "avatar": user.get("avatar"), "companyName": user.get("companyName") or user.get("nickName"),
            "idCode": str(user["id"])}


def digest(password):
    return hashlib.sha256(str(password or "").encode()).hexdigest()


def sign_in(req, user):
    """LoginModel of a new token for the user."""
    token, refresh = new_token(), new_token()
    req.state.data["tokens"][token] = {"userId": user["id"], "refreshToken": refresh, "created": now_text()}
    return {"accessToken": token, "refreshToken": refresh, "userId": str(user["id"]), "invitCode": user["inviteCode"]}


# ---- account ----

@route("POST", "user-source/source/getUserSource", auth=False)
def get_user_source(req):
    login_name = str(req.arg("loginName") or "").strip()
    found = accounts(req.state, login_name)
    if not found:
        raise ApiError("账号不存在，请先注册")
    return [source(u, login_name) for u in found]


@route("POST", USER + "user/sendCode", auth=False)
def send_code(req):
    account = str(req.arg("username") or "").strip()
    if not account:
        raise ApiError("请输入手机号或邮箱")
    return issue_code(req.state, account)


@route("POST", USER + "user/login", auth=False)
def login(req):
    """loginType 1 phone, 2 e-mail. Without idCode (DRA login) the password field carries the code sent to the account,
    and an unknown account is made; with idCode (account screens) it signs in that registered account: a phone one with
    the code sent, an e-mail one with its password."""
    account = str(req.arg("username") or "").strip()
    field = "email" if str(req.arg("loginType")) == "2" else "phone"
    id_code = req.arg("idCode")
    if id_code is None:
        take_code(req.state, account, req.arg("password"))
        user = find_user(req.state, field, account) or create_user(req.state, account, "")
        user[field] = account
        return sign_in(req, user)
    user = next((u for u in accounts(req.state, account) if source(u, account)["idCode"] == str(id_code)), None)
    if user is None:
        raise ApiError("账号不存在，请先注册")
    if field == "phone":
        take_code(req.state, account, req.arg("password"))
    elif req.state.data["draPasswords"].get(str(user["id"])) != digest(req.arg("password")):
        raise ApiError("密码错误")
    return sign_in(req, user)


def register(req, field):
    """A new account of the phone or e-mail: personal, or of the company whose invite code is given (one of each)."""
    name, invite = str(req.arg("account") or "").strip(), str(req.arg("inviteCode") or "").strip()
    company = find_company(req.state, invite)
    if any(u.get("companyId") == (company and company["id"]) for u in accounts(req.state, name)):
        raise ApiError("该账号已注册")
    take_code(req.state, name, req.arg("code"))
    user = create_user(req.state, name, invite)
    if field == "email":
        user.update(phone="", email=name)
        req.state.data["draPasswords"][str(user["id"])] = digest(req.arg("password"))
    return True


@route("POST", USER + "user/registerByPhone", auth=False)
def register_by_phone(req):
    return register(req, "phone")


@route("POST", USER + "user/registerByEmail", auth=False)
def register_by_email(req):
    return register(req, "email")


@route("POST", USER + "user/forgetPassword", auth=False)
def forget_password(req):
    email = str(req.arg("email") or "").strip()
    found = accounts(req.state, email)
    if not found:
        raise ApiError("账号不存在，请先注册")
    take_code(req.state, email, req.arg("code"))
    for user in found:
        req.state.data["draPasswords"][str(user["id"])] = digest(req.arg("password"))
    return True


@route("POST", USER + "user/changeLogin")
def change_login(req):
    """Signs in another account of the caller's phone or e-mail."""
    login_name = req.user.get("phone") or req.user.get("email")
    user = next((u for u in accounts(req.state, login_name) if source(u, login_name)["idCode"] == str(req.arg("idCode"))), None)
    if user is None:
        raise ApiError("账号不存在")
    return sign_in(req, user)


@route("POST", USER + "user/logout")
def logout(req):
    return account.logout(req)


@route("POST", USER + "user/updateJpush")
def update_jpush(req):
    req.user["jpushId"] = req.arg("pushId")
    return True


@route("GET", USER + "user/getUserInfo")
def get_user_info(req):
    return req.user


@route("POST", USER + "user/updateUser")
def update_user(req):
    for field in ("nickName", "avatar"):
        if req.arg(field) is not None:
            req.user[field] = req.arg(field)
    return True


@route("POST", USER + "user/uploadHead")
def upload_head(req):
    part = next((p for p in req.parts if p.name == "file" and p.data), None)
    if part is None:
        raise ApiError("没有上传文件")
    return store_upload(req, part, "head/" + part.filename)


@route("POST", USER + "user/cancellation")
def cancellation(req):
    req.state.data["draPasswords"].pop(str(req.user["id"]), None)
    return account.cancellation(req)


@route("POST", USER + "user/bindCompany")
def bind_company(req):
    company = find_company(req.state, str(req.arg("inviteCode") or "").strip())
    if not company:
        raise ApiError("企业邀请码无效")
    req.user["companyId"], req.user["companyName"] = company["id"], company["name"]
    return Raw(envelope(True, 200, "绑定成功"))  # UserViewModel.bindCompany toasts the message


# ---- assessment ----

@route("GET", DRA + "driver/getUserFinishStatus")
def get_user_finish_status(req):
    return {"status": status(req), "driverId": driver(req)["driverId"]}


@route("GET", DRA + "driver/getHomeData")
@route("GET", DRA + "journey/getJourneyHome")
def get_home_data(req):
    journeys, complete = journeys_of(req), status(req) == 3
    return {"status": status(req), "driverId": driver(req)["driverId"], "courseStatus": driver(req)["courseStatus"],
            "distance": km(journeys), "targetDistance": req.state.config["draTargetDistance"],
            "duration": sum(j.get("duration") or 0 for j in journeys), "score": average_score(journeys),
            "journeySum": len(journeys), "unclassifiedNum": sum(1 for j in journeys if not j.get("draType")),
            "journeyDTOS": [dra_journey(j, complete) for j in reversed(journeys)][:3]}


@route("POST", DRA + "course/getCourseInfo")
def get_course_info(req):
    return driver(req)["courseStatus"]


@route("POST", DRA + "app/getUpdate")
def get_update(req):
    return req.state.config["draUpdate"]


@route("GET", DRA + "question/getBasicQuestion")
def get_basic_question(req):
    return req.state.config["draQuestions"]


@route("POST", DRA + "question/saveBasicQuestion")
def save_basic_question(req):
    driver(req).update(answered=True, answers=req.body)
    return True


@route("POST", DRA + "journey/getRecordPage")
def get_record_page(req):
    """Newest first; search.type is DRADrivesActivity's page: 0 待分类 the journeys not classified yet, 1 and 2 those
    classified so."""
    kind = int((req.arg("search") or {}).get("type") or 0)
    complete = status(req) == 3
    journeys = [dra_journey(j, complete) for j in reversed(journeys_of(req)) if (j.get("draType") or 0) == kind]
    page = paged(journeys, req, 20)
    return {"records": page["records"], "total": page["total"]}


@route("POST", DRA + "journey/classifyJourney")
def classify_journey(req):
    journey = next((j for j in journeys_of(req) if str(j["id"]) == str(req.arg("id"))), None)
    if journey is None:
        raise ApiError("行程不存在")
    journey["draType"] = int(req.arg("type"))
    return True


@route("GET", DRA + "analyse/getAnalyseList")
def get_analyse_list(req):
    """DRAAnalyseBean per behaviour of the caller's journeys, as the coach's analysis counts them."""
    return analysis(req.state, req.user["id"])


def pdf(lines):
    """A one-page PDF of the text lines (Helvetica, so ASCII)."""
    text = "BT /F1 14 Tf 50 800 Td 22 TL " + " ".join(
        "(%s) '" % line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") for line in lines) + " ET"
    objects = ["<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
               "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> "
               "/Contents 4 0 R >>",
               "<< /Length %d >>\nstream\n%s\nendstream" % (len(text), text),
               "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"]
    out, offsets = "%PDF-1.4\n", []
    for number, body in enumerate(objects, 1):
        offsets.append(len(out))
        out += "%d 0 obj\n%s\nendobj\n" % (number, body)
    table = "xref\n0 %d\n0000000000 65535 f \n" % (len(objects) + 1) + "".join("%010d 00000 n \n" % o for o in offsets)
    return (out + table + "trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n"
            % (len(objects) + 1, len(out))).encode("latin-1")


def make_report(req):
    """The report of a complete assessment, written from the caller's journeys as a PDF under the served files."""
    journeys, me = journeys_of(req), driver(req)
    risky = sum(events(journeys, codes) for name, codes in DETAIL_LISTS.items() if name in DETAIL_NAMES)
    lines = ["Driving risk assessment report", "Driver: %d" % me["driverId"], "Made: %s" % now_text(),
             "Journeys: %d" % len(journeys), "Distance: %.2f km" % km(journeys),
             "Average score: %s" % average_score(journeys), "Risky events: %d" % risky,
             "Business journeys: %d" % sum(1 for j in journeys if j.get("draType") == 1),
             "Personal journeys: %d" % sum(1 for j in journeys if j.get("draType") == 2)]
    report_id = req.state.next_id("draReport")
    name = "dra_report_%d.pdf" % report_id
    with open(os.path.join(req.state.files_dir, name), "wb") as f:
        f.write(pdf(lines))
    report = {"id": report_id, "driverId": me["driverId"], "pdfUrl": "%s/files/%s" % (req.base_url, name)}
    req.state.data["draReports"].append(report)
    return report


@route("GET", DRA + "report/getReportList")
def get_report_list(req):
    """The caller's reports; the first is made when the assessment is complete."""
    reports = [r for r in req.state.data["draReports"] if r["driverId"] == driver(req)["driverId"]]
    return reports or ([make_report(req)] if status(req) == 3 else [])


@route("POST", DRA + "report/sendReport")
def send_report(req):
    report = next((r for r in get_report_list(req) if str(r["id"]) == str(req.arg("id"))), None)
    email = str(req.arg("email") or "").strip()
    if report is None or not email:
        raise ApiError("报告不存在或邮箱为空")
    req.state.data["draReportMails"].append({"reportId": report["id"], "email": email, "time": now_text()})
    return True


@route("GET", DRA + "journey/getJourneyDetail")
def get_journey_detail(req):
    """DRADetailRecord: the journey's risky events by kind (the measures as text)."""
    journey = next((j for j in journeys_of(req) if str(j["id"]) == req.arg("id")), None)
    if journey is None:
        raise ApiError("行程不存在")
    detail = {"duration": journey.get("duration"), "tiredTime": 0, "pointOssVo": None}
    for name in DETAIL_NAMES:
        detail[name] = [{k: (str(v) if k in ("latitude", "longitude", "speed", "gravityValue", "limitSpeed", "id")
                             and v is not None else v) for k, v in d.items()}
                        for d in journey.get("details", []) if d.get("dangerousBehavior") in DETAIL_LISTS[name]]
    return detail


@route("GET", DRA + "company/getCompanyRank")
def get_company_rank(req):
    """The drivers of the caller's company, best average score first."""
    members = [u for u in req.state.data["users"].values() if u.get("companyId") and u["companyId"] == req.user.get("companyId")]
    scores = sorted(((average_score([j for j in req.state.data["journeys"] if j.get("userId") == u["id"]]) or 0, u)
                     for u in members), key=lambda pair: -pair[0])
    return {"rankDTOS": [{"name": u["nickName"], "score": score, "rank": i + 1} for i, (score, u) in enumerate(scores)]}


@route("POST", DRA + "order/buyVip")
def buy_vip(req):
    raise ApiError("订单未支付")  # billing answers unpaid
