# Stand-in for the app's own backend server, which can't be had: journey upload, lists, details and
# appeals, and the scores, statistics, rankings, analyses, medals and reports read off the stored
# journeys (journey/*, sensor/*, userStat/*, analysis/*, achieve/*, score/*, vehicleScore/* of DrivingApiService.kt).
import json
import os
import time

from core import ApiError, COLLECTIONS, CONFIG, Raw, envelope, now_text, paged, route
from home import average_score, day_stats, journeys_of, score_total, totals_in_minutes
from account import store_upload
import messages

# dangerousBehavior codes as RouteDetailActivity names them, by the RouteDetailModel list they go in.
DETAIL_LISTS = {"brakesList": (1, 13, 14), "rapidlyAccelerateList": (2,), "quickTurnList": (3,),
                "distractionList": (4, 7, 8, 9), "overSpeedList": (5,), "emergencyBrakeList": (6,),
                "goodBrakeList": (20,), "goodStartList": (21,), "goodDriveList": (22,)}
GOOD_BEHAVIORS = (20, 21, 22)
# AnalyseNewBean.analyseType as AnalyseActivity reads it, with the behaviours it counts.
ANALYSE_TYPES = (("急刹车", (1, 13, 14)), ("急加速", (2,)), ("急转弯", (3,)), ("手机分神", (4, 7, 8, 9)),
                 ("疲劳驾驶", ()), ("紧急制动", (6,)))

CONFIG.update({
    "riskPenalty": 3,  # points off 100 per risky event of a journey
    # Events per 100 km at or under which a driver is green / yellow; above yellow is red.
    "analyseThresholds": {"green": 5.0, "yellow": 15.0},
    # Medals: "metric" is journeys (count), km (distance) or goodJourneys (journeys scoring >= 90).
    "achievements": [
        {"type": 1, "level": 1, "title": "初次出行", "contents": "完成第一次行程", "achieveCond": "完成1次行程",
         "imgUrl": "", "metric": "journeys", "threshold": 1},
        {"type": 1, "level": 2, "title": "出行达人", "contents": "完成10次行程", "achieveCond": "完成10次行程",
         "imgUrl": "", "metric": "journeys", "threshold": 10},
        {"type": 2, "level": 1, "title": "百里之行", "contents": "累计驾驶100公里", "achieveCond": "累计100公里",
         "imgUrl": "", "metric": "km", "threshold": 100},
        {"type": 2, "level": 2, "title": "千里之行", "contents": "累计驾驶1000公里", "achieveCond": "累计1000公里",
         "imgUrl": "", "metric": "km", "threshold": 1000},
        {"type": 3, "level": 1, "title": "平稳驾驶", "contents": "5次行程得分90以上", "achieveCond": "5次90分以上",
         "imgUrl": "", "metric": "goodJourneys", "threshold": 5},
    ],
})
# Reasons of a behaviour (type: analyseType 1..5) that ImproveBehaviourActivity offers, each with its course (ImproveData).
CONFIG["improves"] = [
    {"type": 1, "scene": "跟车太近", "sceneDesc": "与前车距离不足，只能急刹", "title": "保持安全车距",
     "content": "三秒车距法", "videoUrl": "files/improve-distance.mp4", "imgUrl": ""},
    {"type": 1, "scene": "路口突然减速", "sceneDesc": "临近路口才发现信号变化", "title": "路口预判",
     "content": "提前观察信号灯", "videoUrl": "files/improve-crossing.mp4", "imgUrl": ""},
    {"type": 2, "scene": "起步过猛", "sceneDesc": "起步时油门踩得太深", "title": "线性加速",
     "content": "平稳起步", "videoUrl": "files/improve-start.mp4", "imgUrl": ""},
    {"type": 3, "scene": "弯前未减速", "sceneDesc": "入弯速度过高", "title": "弯道控制",
     "content": "慢进快出", "videoUrl": "files/improve-turn.mp4", "imgUrl": ""},
    {"type": 4, "scene": "看手机导航", "sceneDesc": "行驶中操作手机", "title": "戒除驾驶时的手机瘾",
     "content": "出发前设好导航", "videoUrl": "files/improve-phone.mp4", "imgUrl": ""},
    {"type": 5, "scene": "连续驾驶过久", "sceneDesc": "超过4小时未休息", "title": "科学预防疲劳驾驶",
     "content": "每两小时休息一次", "videoUrl": "files/improve-tired.mp4", "imgUrl": ""},
]
# appeals: {id, userId, journeyId, detailIds, appealType, ...body}; sensors: {journeyId, sensorUrl, userId, time};
# userImproves: the reasons users gave in their own words {id, userId, type, sceneDesc, createTime}.
COLLECTIONS.update({"appeals": [], "sensors": [], "userImproves": []})


def time_text(value):
    """A time the app sends as seconds, milliseconds or text, as yyyy-MM-dd HH:mm:ss."""
    text = str(value or "").strip()
    if not text.replace(".", "", 1).isdigit():
        return text or None
    seconds = float(text)
    return now_text(seconds / 1000 if seconds > 1e11 else seconds)


def seconds_of(text):
    return time.mktime(time.strptime(text, "%Y-%m-%d %H:%M:%S")) if text else 0


def public(journey):
    """The Records fields: the stored journey without its detail points."""
    return {k: v for k, v in journey.items() if k != "details"}


def own_journey(req, journey_id):
    journey = next((j for j in req.state.data["journeys"]
                    if j["id"] == int(journey_id or 0) and j["userId"] == req.user["id"]), None)
    if journey is None:
        raise ApiError("行程不存在")
    return journey


def user_journeys(state, user_id):
    return sorted([j for j in state.data["journeys"] if j.get("userId") == user_id],
                  key=lambda j: j.get("startTime") or "")


def events(journeys, behaviors):
    return sum(1 for j in journeys for d in j.get("details", []) if d.get("dangerousBehavior") in behaviors)


def km(journeys):
    return round(sum(j.get("totalDistance") or 0 for j in journeys) / 1000, 2)


def behaviour_counts(journey):
    return {name: events([journey], codes) for name, codes in DETAIL_LISTS.items()}


# ---- upload ----

@route("POST", "api/app/journey/insertJourney")
def insert_journey(req):
    """Stores an UploadBean; answers the new journey id, or 529 with the id of the same journey sent before."""
    start, end = time_text(req.arg("startTime")), time_text(req.arg("endTime"))
    if not start:
        raise ApiError("行程开始时间不能为空")
    for journey in req.state.data["journeys"]:
        if journey["userId"] == req.user["id"] and journey["startTime"] == start:
            return Raw(envelope(journey["id"], 529, "行程已上传"))
    journey_id = req.state.next_id("journey")
    details = []
    for point in req.arg("detailDaoList") or []:
        # appealType 0: not appealed yet (RouteDetailFragment offers only those records for appeal)
        detail = dict(point, id=req.state.next_id("journeyDetail"), journeyId=journey_id, isAppeal=0, appealType=0,
                      createDate=now_text())
        detail["happenTime"] = time_text(point.get("happenTime"))
        detail["happenTimeEnd"] = time_text(point.get("happenTimeEnd"))
        details.append(detail)
    risky = [d for d in details if d.get("dangerousBehavior") not in GOOD_BEHAVIORS]
    # scored here at once, so the journey is processed (isDeal 1; 0 shows 分析中)
    score = float(max(100 - req.state.config["riskPenalty"] * len(risky), 0))
    distance = float(req.arg("totalDistance") or req.arg("distance") or 0)
    journey = {"id": journey_id, "userId": req.user["id"], "type": 1, "vehicleId": None, "score": score,
               "detailNumber": len(risky), "goodDetailNumber": len(details) - len(risky),
               "totalDistance": distance, "distance": float(req.arg("distance") or distance),
               "duration": int(max(seconds_of(end) - seconds_of(start), 0)) if end else 0,
               "startTime": start, "endTime": end, "startingPoint": req.arg("startingPoint"),
               "endPoint": req.arg("endPoint"), "startingLocation": req.arg("startingLocation"),
               "endLocation": req.arg("endLocation"), "startType": req.arg("startType"),
               "overType": req.arg("overType"), "isDeal": 1, "isLook": 0, "look": 0,
               "isUnlocked": 1 if req.user.get("vipType") else 0, "appVersion": req.arg("appVersion"),
               "createDate": now_text(), "wayUrl": req.arg("wayUrl"), "sensorUrl": None, "details": details}
    req.state.data["journeys"].append(journey)
    # contents as the MessageDetail JSON that the message list and detail screens parse
    messages.add_message(req.state, req.user["id"], messages.TYPE_JOURNEY, "行程点评", json.dumps(
        {"journeyReviews": "您 %s 的行程得分 %.0f 分，共 %d 次风险行为。" % (start, score, len(risky)),
         "journeyTime": start, "journeyDuration": "%d分钟" % (journey["duration"] // 60),
         "journeyDistance": "%.2f公里" % (distance / 1000)}, ensure_ascii=False))
    return journey_id


@route("POST", "api/oss/uploadWithFileName")
def upload_with_file_name(req):
    """A journey's track file (DrivingApiService.uploadFile), kept under the fileName it is sent with."""
    part = next((p for p in req.parts if p.filename is not None), None)
    if part is None:
        raise ApiError("没有上传文件")
    return store_upload(req, part, req.arg("fileName") or part.filename)


@route("POST", "api/sensor/insertSensor")
def insert_sensor(req):
    journey = own_journey(req, req.arg("journeyId"))
    journey["sensorUrl"] = req.arg("sensorUrl")
    req.state.data["sensors"].append({"journeyId": journey["id"], "sensorUrl": journey["sensorUrl"],
                                      "userId": req.user["id"], "time": now_text()})
    return True


# ---- lists and details ----

@route("POST", "api/app/journey/queryJourney")
def query_journey(req):
    """RouteModel: the user's journeys between beginDate and endDate (RouteViewModel: eventDateBegin and eventDateEnd),
    newest first, of `type` when given."""
    journeys = journeys_of(req, req.arg("beginDate") or req.arg("eventDateBegin", ""),
                           req.arg("endDate") or req.arg("eventDateEnd", ""))
    if req.arg("type") not in (None, ""):
        journeys = [j for j in journeys if j.get("type") == int(req.arg("type"))]
    return paged([public(j) for j in reversed(journeys)], req)


def track(req, journey):
    """OssPoints of the track file uploaded for the journey (its wayUrl): a Point per row of "|" fields (0 lat,
    1 lng, 2 time ms, 3 speed km/h, 5 altitude m; rows joined by ","), x the latitude and y the longitude as the
    detail and share screens read them; None when no file of this server's is named."""
    name = os.path.basename(str(journey.get("wayUrl") or "").split("/files/")[-1])
    path = os.path.join(req.state.files_dir, name)
    if not name or not os.path.isfile(path):
        return None
    points = []
    with open(path, encoding="utf-8", errors="replace") as f:
        for row in f.read().strip().split(","):
            fields = (row.split("|") + [""] * 6)[:6]
            try:
                lat, lng = float(fields[0]), float(fields[1])
            except ValueError:
                continue
            points.append({"x": lat, "y": lng, "time": int(float(fields[2] or 0)),
                           "speed": float(fields[3] or 0), "altitude": float(fields[5] or 0)})
    return {"records": points}


@route("POST", "api/app/journey/queryJourneyDetailByList")
def query_journey_detail_by_list(req):
    """RouteDetailModel: the journey's events, one list per kind."""
    journey = own_journey(req, req.arg("journeyId"))
    journey["isLook"] = journey["look"] = 1
    result = {name: [d for d in journey["details"] if d.get("dangerousBehavior") in codes]
              for name, codes in DETAIL_LISTS.items()}
    result.update({"pointOssVo": track(req, journey), "duration": float(journey["duration"]), "tiredTime": 0.0,
                   "nightTiredTime": 0.0, "dailyTiredTime": 0.0, "triedTimeMap": None, "dailyDurationList": []})
    return result


@route("GET", "api/app/journey/getLastScoreNew")
def get_last_score(req):
    """LastScoreBean of the latest journey; status 1 while the user has not looked at it."""
    journeys = journeys_of(req)
    if not journeys:
        return None
    journey, counts = journeys[-1], behaviour_counts(journeys[-1])
    return {"brakesCount": counts["brakesList"], "distance": journey["totalDistance"],
            "distractionCount": counts["distractionList"], "duration": float(journey["duration"]),
            "journey": public(journey), "overspeedCount": counts["overSpeedList"],
            "rapidlyAccelerateCount": counts["rapidlyAccelerateList"], "score": journey["score"],
            "sharpBendCount": counts["quickTurnList"], "status": 0 if journey.get("isLook") else 1,
            "tiredTime": 0.0, "title": "最近一次行程"}


@route("GET", "api/app/journey/updateLastScore")
def update_last_score(req):
    own_journey(req, req.arg("id"))["isLook"] = 1
    return True


@route("POST", "api/app/journey/updateJourneyState")
def update_journey_state(req):
    journey = own_journey(req, req.arg("id"))
    journey["type"] = int(req.arg("state"))
    if req.arg("vehicleId") is not None:
        journey["vehicleId"] = int(req.arg("vehicleId"))
    return True


@route("GET", "api/app/journey/updateState")
def update_state(req):
    own_journey(req, req.arg("id"))["type"] = int(req.arg("type"))
    return True


@route("GET", "api/app/journey/updateStateApprove")
def update_state_approve(req):
    journey = own_journey(req, req.arg("id"))
    journey["isDeal"], journey["approveType"], journey["approveReason"] = 1, req.arg("type"), req.arg("reason")
    return True


@route("GET", "api/app/journey/delJourney")
def del_journey(req):
    journey = own_journey(req, req.arg("id"))
    req.state.data["journeys"].remove(journey)
    return True


# ---- appeals and sharing ----

@route("POST", "api/app/journey/appealJourney")
def appeal_journey(req):
    """Marks the listed events of the journey appealed."""
    journey = own_journey(req, req.arg("journeyId"))
    ids = {int(i) for i in req.arg("detailIds") or []}
    found = [d for d in journey["details"] if d["id"] in ids]
    if not found:
        raise ApiError("请选择要申诉的风险点")
    # the reason sent (RiskChangeDialog: 0 business, 1 personal, 2 other) is kept one up, as 0 stands for not appealed
    for detail in found:
        detail["isAppeal"], detail["appealType"] = 1, int(req.arg("appealType") or 0) + 1
    req.state.data["appeals"].append({"id": req.state.next_id("appeal"), "userId": req.user["id"],
                                      "journeyId": journey["id"], "detailIds": sorted(ids),
                                      "appealType": req.arg("appealType"), "createDate": now_text()})
    return True


@route("POST", "api/app/journey/appeal")
def appeal(req):
    """A free-form appeal; its body is kept as sent."""
    req.state.data["appeals"].append(dict(req.body, id=req.state.next_id("appeal"), userId=req.user["id"],
                                          createDate=now_text()))
    return True


@route("POST", "api/app/journey/journeyShare")
def journey_share(req):
    """OverviewShare of the journeys whose start time begins with `time` (a day, month or year)."""
    journeys = [j for j in journeys_of(req) if (j.get("startTime") or "").startswith(str(req.arg("time") or ""))]
    by_type = {t: [j for j in journeys if (j.get("type") or 1) == t] for t in (1, 2)}
    # durations in minutes, as the card reads them (the same unit as queryHome)
    return {"avatar": req.user.get("avatar"), "nickName": req.user.get("nickName"), "distance": km(journeys),
            "medalCount": medals(req.state, req.user["id"])["achieveCount"], "score": average_score(journeys),
            "drivingDistance": km(by_type[1]), "drivingDuration": totals_in_minutes(by_type[1])["duration"],
            "drivingTimes": len(by_type[1]), "riderDistance": km(by_type[2]),
            "riderDuration": totals_in_minutes(by_type[2])["duration"], "riderTimes": len(by_type[2]),
            "duration": totals_in_minutes(journeys)["duration"], "journeyTimes": len(journeys)}


@route("GET", "api/app/journey/getDistanceByActivityId")
def get_distance_by_activity_id(req):
    """ActivityInfo of challenge `id`: the km the user drove in journeys starting between its startTime and endTime
    (blank = open), and its status as ChallengeActivityCollector reads it: 1 once the end has passed (no dialog), else 0."""
    activity = next((a for a in req.state.data["activities"] if a.get("id") == int(req.arg("id") or 0)), None)
    if activity is None:
        raise ApiError("活动不存在")
    begin, end = activity.get("startTime") or "", activity.get("endTime") or ""
    starts = [(j.get("startTime") or "", j) for j in journeys_of(req)]
    journeys = [j for start, j in starts if begin <= start and (not end or start <= end)]
    return {"status": 1 if end and end < now_text() else 0, "distance": km(journeys)}


# ---- statistics ----

def month_stats(journeys, months):
    """ScoreTrend per month for the last `months` months, oldest first."""
    year, month = time.localtime()[:2]
    stats = []
    for back in range(months - 1, -1, -1):
        y, m = (year * 12 + month - 1 - back) // 12, (year * 12 + month - 1 - back) % 12 + 1
        key = "%04d-%02d" % (y, m)
        of_month = [j for j in journeys if (j.get("startTime") or "").startswith(key)]
        stats.append({"statYear": y, "statMonth": m, "time": key, "statDate": key,
                      "avgScore": average_score(of_month) or 0.0, "journeyCount": len(of_month),
                      "totalDistance": sum(j.get("totalDistance") or 0 for j in of_month),
                      "detailNumber": sum(j.get("detailNumber") or 0 for j in of_month)})
    return stats


@route("GET", "api/userStat/currentDayStat")
def current_day_stat(req):
    return day_stats(journeys_of(req), 1)


@route("GET", "api/userStat/last7DaysStat")
def last_7_days_stat(req):
    return day_stats(journeys_of(req), 7)


@route("GET", "api/userStat/lastMonthStat")
def last_month_stat(req):
    return day_stats(journeys_of(req), 30)


def week_stats(journeys, weeks):
    """ScoreTrend per week (Monday to Sunday) for the last `weeks` weeks, oldest first."""
    monday = time.time() - time.localtime().tm_wday * 86400
    stats = []
    for back in range(weeks - 1, -1, -1):
        start = time.localtime(monday - back * 7 * 86400)
        first, last = time.strftime("%Y-%m-%d", start), time.strftime("%Y-%m-%d", time.localtime(time.mktime(start) + 6 * 86400))
        of_week = [j for j in journeys if first <= (j.get("startTime") or "")[:10] <= last]
        stats.append({"statYear": start.tm_year, "statWeek": int(time.strftime("%V", start)), "weekStartDate": first,
                      "weekEndDate": last, "statDate": first, "avgScore": average_score(of_week) or 0.0,
                      "journeyCount": len(of_week), "totalDistance": sum(j.get("totalDistance") or 0 for j in of_week),
                      "detailNumber": sum(j.get("detailNumber") or 0 for j in of_week)})
    return stats


@route("GET", "api/userStat/lastSixMonthsStat")
def last_six_months_stat(req):
    """Weeks, as ScoreTrendActivity labels this period ("第N周", weekStartDate to weekEndDate)."""
    return week_stats(journeys_of(req), 26)


@route("GET", "api/userStat/last12MonthsStat")
def last_12_months_stat(req):
    return month_stats(journeys_of(req), 12)


@route("GET", "api/app/score/queryScoreTotal")
def query_score_total(req):
    return score_total(req, journeys_of(req))


@route("POST", "api/app/journey/queryMileage")
def query_mileage(req):
    """MileageBean: km between beginDate and endDate, and in all."""
    begin, end = req.arg("beginDate", ""), req.arg("endDate", "")
    return {"distance": km(journeys_of(req, begin, end)), "totalDistance": km(journeys_of(req)),
            "startTime": begin, "endTime": end, "type": req.arg("type")}


# ---- rankings ----

def rank_row(user, journeys):
    """The RankingBean row (type 0) of a user, without its number; with no journeys its figures are zero."""
    return {"headImg": user.get("avatar"), "isWork": 0, "name": user.get("nickName"), "kms": km(journeys[-1:]),
            "totalKms": km(journeys), "type": 0, "userId": user["id"], "filterType": None,
            "newestScore": average_score(journeys) or 0.0}


def ranking(state, by_distance):
    """RankingBean rows (type 0: a ranked user) of every driver with journeys, best first (by score, or by km)."""
    rows = []
    for user in state.data["users"].values():
        journeys = user_journeys(state, user["id"])
        if journeys:
            rows.append(rank_row(user, journeys))
    rows.sort(key=lambda r: r["totalKms"] if by_distance else r["newestScore"], reverse=True)
    for number, row in enumerate(rows, 1):
        row["num"] = number
    return rows


def ranking_ui(req, ranking_type):
    """RankActivity's filter: type 0 ranks by score, 1 by km. The driver is the user's own row: a user with no journeys
    has no number (the app shows "--") and zero figures."""
    rows = ranking(req.state, ranking_type == 1)
    driver = next((r for r in rows if r["userId"] == req.user["id"]), None) or rank_row(req.user, [])
    return {"driver": driver, "list": rows[:50], "type": ranking_type}


@route("GET", "api/app/analysis/queryRankingByUserId")
def query_ranking_by_user_id(req):
    return ranking_ui(req, 0)["driver"]


@route("GET", "api/app/analysis/getDriverRanking")
def get_driver_ranking(req):
    return ranking_ui(req, 0)


@route("GET", "api/app/analysis/getDriverRankingByType")
def get_driver_ranking_by_type(req):
    return ranking_ui(req, int(req.arg("type") or 0))


@route("POST", "api/vehicleScore/queryVehicleScoreRank")
def query_vehicle_score_rank(req):
    """AdvanceRankResponse: bound vehicles of all users grouped by model, best average score first."""
    groups = {}
    for vehicle in req.state.data["userVehicles"]:
        journeys = [j for j in req.state.data["journeys"]
                    if j.get("vehicleId") == vehicle["id"] and j.get("userId") == vehicle.get("userId")]
        key = (vehicle.get("vehicleName"), vehicle.get("vehicleSeries"))
        group = groups.setdefault(key, {"vehicleLogo": vehicle.get("vehicleLogo"), "vehicleName": key[0],
                                        "vehicleSeries": key[1], "journeys": []})
        group["journeys"] += journeys
    rows = [{"avgScore": average_score(g["journeys"]) or 0.0, "totalKms": km(g["journeys"]),
             "vehicleLogo": g["vehicleLogo"], "vehicleName": g["vehicleName"], "vehicleSeries": g["vehicleSeries"]}
            for g in groups.values()]
    rows.sort(key=lambda r: r["avgScore"], reverse=True)
    for number, row in enumerate(rows, 1):
        row["rankNo"] = number
    page = paged(rows, req)
    return {key: page[key] for key in ("records", "total", "size", "current", "pages")}


# ---- analyses, medals, reports ----

def rate(journeys, codes):
    distance = km(journeys)
    return round(events(journeys, codes) * 100 / distance, 2) if distance else 0.0


def analysis(state, user_id):
    """AnalyseNewBean per behaviour: events per 100 km, all time and this month, and the best tenth of drivers."""
    journeys, month = user_journeys(state, user_id), time.strftime("%Y-%m")
    this_month = [j for j in journeys if (j.get("startTime") or "").startswith(month)]
    drivers = {j["userId"] for j in state.data["journeys"]}
    limits = state.config["analyseThresholds"]
    result = []
    for name, codes in ANALYSE_TYPES:
        rates = sorted(rate(user_journeys(state, d), codes) for d in drivers)
        all_rate = rate(journeys, codes)
        result.append({"analyseType": name, "unit": "次/百公里", "allData": all_rate,
                       "monthData": rate(this_month, codes), "tenData": rates[len(rates) // 10] if rates else 0.0,
                       "rateData": all_rate, "greenData": limits["green"], "yellowData": limits["yellow"],
                       "redData": limits["yellow"], "improveThreshold": limits["green"], "analyseImg": "",
                       "allExplain": "全部行程平均每百公里%s %.2f 次" % (name, all_rate),
                       "tenExplain": "前10%%驾驶员每百公里%s次数" % name,
                       "analyseExplain": "%s：每行驶一百公里记录到的%s次数，越少越安全" % (name, name)})
    return result


@route("GET", "api/app/analysis/getDriverAnalysis")
def get_driver_analysis(req):
    return analysis(req.state, req.user["id"])


@route("GET", "api/app/analysis/getAnalysisDict")
def get_analysis_dict(req):
    return [{"analyseType": name, "unit": "次/百公里"} for name, _ in ANALYSE_TYPES]


@route("POST", "api/improve/pageImprove")
def page_improve(req):
    """The reasons (with their courses) of behaviour `type`; one that names a subType only for that `subType`."""
    kind, sub = int(req.arg("type") or 0), req.arg("subType")
    items = [i for i in req.state.config["improves"] if i["type"] == kind and i.get("subType", sub) == sub]
    return paged(items, req, 20)


@route("POST", "api/userImprove/saveUserImprove")
def save_user_improve(req):
    scene = str(req.arg("sceneDesc") or "").strip()
    if not scene:
        raise ApiError("请填写原因")
    req.state.data["userImproves"].append({"id": req.state.next_id("userImprove"), "userId": req.user["id"],
                                           "type": req.arg("type"), "sceneDesc": scene, "createTime": now_text()})
    return True


def medals(state, user_id):
    """MedalBean: every configured medal, with achieveTime set on those the user has earned."""
    journeys, reached = user_journeys(state, user_id), []
    for medal in state.config["achievements"]:
        count, earned_at = 0, None
        for journey in journeys:
            if medal["metric"] == "km":
                count += (journey.get("totalDistance") or 0) / 1000
            elif medal["metric"] == "journeys" or (journey.get("score") or 0) >= 90:
                count += 1
            if count >= medal["threshold"]:
                earned_at = journey.get("endTime") or journey.get("startTime")
                break
        reached.append(dict({k: v for k, v in medal.items() if k not in ("metric", "threshold")},
                            achieveTime=earned_at))
    earned = sorted([m for m in reached if m["achieveTime"]], key=lambda m: m["achieveTime"])
    return {"recentAchieve": earned[-1] if earned else None, "userAchieveList": reached, "achieveCount": len(earned)}


@route("GET", "api/app/achieve/getUserAchieve")
def get_user_achieve(req):
    """Medals of `userId`: the caller (from Me) or a member of the caller's circle (CircleFragment opens MedalActivity so)."""
    import circles
    return medals(req.state, circles.member_id(req, req.arg("userId")))


@route("GET", "api/app/achieve/checkAchieve")
def check_achieve(req):
    return medals(req.state, req.user["id"])["achieveCount"]


@route("POST", "api/app/journey/getMonthReport")
def get_month_report(req):
    """DrivingReport of `month` (yyyy-MM, this month when blank) against the month before and all drivers."""
    month = str(req.arg("month") or time.strftime("%Y-%m"))[:7]
    year, number = int(month[:4]), int(month[5:7])
    last = "%04d-%02d" % ((year, number - 1) if number > 1 else (year - 1, 12))
    mine = [j for j in journeys_of(req) if (j.get("startTime") or "").startswith(month)]
    before = [j for j in journeys_of(req) if (j.get("startTime") or "").startswith(last)]
    everyone = [j for j in req.state.data["journeys"] if (j.get("startTime") or "").startswith(month)]
    days = len({j["startTime"][:10] for j in mine})
    score = average_score(mine)
    details = [{"analyseType": name, "unit": "次/百公里", "userNum": rate(mine, codes),
                "compareLastNum": round(rate(mine, codes) - rate(before, codes), 2),
                "allTenNum": rate(everyone, codes), "companyAvgNum": rate(everyone, codes), "companyTenNum": None,
                "departAvgNum": None, "departTenNum": None, "analyseExplain": "", "analyseImg": ""}
               for name, codes in ANALYSE_TYPES]
    return {"dataMonth": details, "userScore": int(score or 0), "companyAvgScore": int(average_score(everyone) or 0),
            "companyTenScore": None, "departAvgScore": None, "departTenScore": None, "allTenScore": None,
            "sumDistance": km(mine), "dayAvgDistance": round(km(mine) / days, 2) if days else 0.0,
            "driveTime": round(sum(j["duration"] for j in mine) / 3600, 2), "tiredTime": 0.0,
            "driverAvgtime": round(sum(j["duration"] for j in mine) / 3600 / days, 2) if days else 0.0,
            "userRiskLevel": "低" if (score or 0) >= 90 else "中" if (score or 0) >= 70 else "高",
            "riskEvaluate": "本月共 %d 次行程，平均得分 %.0f 分" % (len(mine), score or 0)}
