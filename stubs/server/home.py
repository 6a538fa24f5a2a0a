# Stand-in for the app's own backend server, which can't be had: main screen, journey summaries,
# weather, version check, heartbeat, working hours, the improve prompt and the app configs (home/*, journey/query*Home*,
# weather/*, version/*, heartbeat/*, workingHour/*, activity/getActivity, userImprove/checkImprove, menuConfig, privacy,
# triedTime, coreMotion, modeDetail of DrivingApiService.kt), and the weather service's simpleWeather/query (CarApi.kt).
import json
import time

from core import ApiError, COLLECTIONS, CONFIG, Raw, now_text, route

CONFIG.update({
    # Newest app version offered; an app reporting a lower "appversion" is told to update ("isupdate" 1, which the
    # app's prompt makes forced), unless the version is published with "isupdate" 0 (an update the user may skip).
    "appVersion": {"appversion": "1.0.5.8", "apkUrl": "", "description": ""},
    "menuConfig": {"consoleDisplay": 0, "journeyWayDisplay": 0},
    "privacy": {"privacyLink": "", "privacyVersion": "v1"},
    "tiredConfig": {"timeBegin": "22:00:00", "timeEnd": "05:00:00", "singleDuration": "4",
                    "dailyDuration": "8", "dailyTriedTimes": [{"dailyDuration": "8"}]},
    "coreMotion": {"gyroscopeZ": 0.05, "gyroscopeXY": 0.1, "time": 2000, "still": 0.003},
    "amapApiKey": "",
    # The weather service's current weather per city (the cities the location stand-in knows).
    "cityWeather": {
        "北京市": {"temperature": "3", "humidity": "30", "info": "晴", "direct": "北风", "power": "3级"},
        "上海市": {"temperature": "9", "humidity": "70", "info": "多云", "direct": "东风", "power": "2级"},
        "广州市": {"temperature": "18", "humidity": "75", "info": "阴", "direct": "东北风", "power": "2级"},
        "深圳市": {"temperature": "20", "humidity": "72", "info": "多云", "direct": "东风", "power": "3级"},
        "杭州市": {"temperature": "8", "humidity": "68", "info": "小雨", "direct": "北风", "power": "2级"},
        "成都市": {"temperature": "7", "humidity": "80", "info": "阴", "direct": "无持续风向", "power": "1级"},
    },
    # BaseAlgorithmConfig per termType; thresholds left out fall back to the app's own defaults.
    "algorithmConfigs": {"1": {"mode": 1, "carTypeCode": "car", "speedLimit": 180.0, "tripRecordMinSpeed": 20.0,
                               "gravityZ": 4, "gravityY": 4, "heading": 10}},
})
# journeys: Records fields (totalDistance in metres, duration in seconds, score, startTime, endTime...)
# plus userId; weatherAlerts: DistasterWeatherInfo fields plus cityCode; userVehicles: BindCar plus userId;
# workHours: WorkHour fields (id, userId, week, startTime, endTime); activities: DrivingActivity fields, a challenge
# (type 2) with the startTime and endTime (yyyy-MM-dd HH:mm:ss, blank = open) of the driving it counts.
COLLECTIONS.update({"journeys": [], "weatherAlerts": [], "userVehicles": [], "workHours": [], "activities": []})


def journeys_of(req, begin="", end=""):
    """The user's journeys, oldest first, whose start date lies within [begin, end] (dates yyyy-MM-dd, blank = open)."""
    found = [j for j in req.state.data["journeys"] if j.get("userId") == req.user["id"]
             and (not begin or (j.get("startTime") or "")[:10] >= begin[:10])
             and (not end or (j.get("startTime") or "")[:10] <= end[:10])]
    return sorted(found, key=lambda j: j.get("startTime") or "")


def average_score(journeys):
    scores = [j["score"] for j in journeys if j.get("score") is not None]
    return round(sum(scores) / len(scores), 1) if scores else None


def totals(journeys):
    """RouteTopNumber: distance in km, duration in seconds."""
    return {"distance": round(sum(j.get("totalDistance") or 0 for j in journeys) / 1000, 2),
            "duration": sum(j.get("duration") or 0 for j in journeys),
            "numbers": len(journeys),
            "finishDistance": round(sum(j.get("totalDistance") or 0 for j in journeys if j.get("endTime")) / 1000, 2)}


def totals_in_minutes(journeys):
    """The totals with the duration in minutes, as the route tab and the circle tab read them."""
    found = totals(journeys)
    return dict(found, duration=found["duration"] / 60)


def score_total(req, journeys):
    """CenterTotalModel: the user's average score and the share of other drivers it beats, and the user's medals."""
    from journeys import medals  # here: journeys imports this module
    score = average_score(journeys)
    others = []
    for user_id in {j.get("userId") for j in req.state.data["journeys"]} - {req.user["id"]}:
        other = average_score([j for j in req.state.data["journeys"] if j.get("userId") == user_id])
        if other is not None:
            others.append(other)
    beaten = len([o for o in others if score is not None and o < score])
    return {"score": score or 0.0, "exceededPercentage": round(100.0 * beaten / len(others), 1) if others else 0.0,
            "isOk": score is not None, "isUnlocked": 1 if req.user.get("vipType") else 0,
            "expireTime": req.user.get("vipExpireTime"), "isAutomatic": req.user["userConfig"].get("isAutomatic"),
            "peakDriver": None, "workingHourList": [], "userAchieve": medals(req.state, req.user["id"])}


def day_stats(journeys, days=7):
    """ScoreTrend per day for the last `days` days, oldest first."""
    stats = []
    for back in range(days - 1, -1, -1):
        day = time.strftime("%Y-%m-%d", time.localtime(time.time() - back * 86400))
        of_day = [j for j in journeys if (j.get("startTime") or "").startswith(day)]
        stats.append({"statDate": day, "time": day, "avgScore": average_score(of_day) or 0.0,
                      "journeyCount": len(of_day), "totalDistance": sum(j.get("totalDistance") or 0 for j in of_day),
                      "detailNumber": sum(j.get("detailNumber") or 0 for j in of_day)})
    return stats


# ---- home ----

@route("POST", "api/app/home/queryAppHome")
def query_app_home(req):
    journeys = journeys_of(req, req.arg("beginDate", ""), req.arg("endDate", ""))
    return {"journeyHome": totals(journeys), "journeyScoreTotal": score_total(req, journeys),
            "peakJourneyRes": journeys[-1] if journeys else None, "userDayStatList": day_stats(journeys_of(req)),
            "userVehicleList": [v for v in req.state.data["userVehicles"] if v.get("userId") == req.user["id"]],
            "driverAnalysis": []}


@route("POST", "api/app/journey/queryHome")
def query_home(req):
    """The route tab's totals of the journeys its list shows (RouteViewModel: eventDateBegin, eventDateEnd, type);
    the duration in minutes, as RouteTotalsCollector reads it."""
    journeys = journeys_of(req, req.arg("beginDate") or req.arg("eventDateBegin", ""),
                           req.arg("endDate") or req.arg("eventDateEnd", ""))
    if req.arg("type") not in (None, ""):
        journeys = [j for j in journeys if j.get("type") == int(req.arg("type"))]
    return totals_in_minutes(journeys)


@route("POST", "api/app/journey/queryJourneyHome")
def query_journey_home(req):
    """The latest `limit` journeys, oldest first."""
    limit = int(req.arg("limit", 10) or 10)
    return journeys_of(req)[-limit:]


@route("POST", "api/app/journey/queryJourneyHomeByTime")
def query_journey_home_by_time(req):
    return journeys_of(req, req.arg("beginDate", ""), req.arg("endDate", ""))


# ---- weather, heartbeat, version ----

@route("POST", "api/app/weather/getWeather")
def get_weather(req):
    """Disaster warnings kept in state for the city code or district asked about."""
    city_code, district = str(req.arg("cityCode") or ""), str(req.arg("district") or "")
    return [{k: v for k, v in alert.items() if k != "cityCode"} for alert in req.state.data["weatherAlerts"]
            if (city_code and alert.get("cityCode") == city_code) or (district and alert.get("district") == district)]


@route("GET", "simpleWeather/query", auth=False)
def simple_weather(req):
    """The weather service's own answer (not the envelope): the current weather of the city asked about."""
    city = str(req.arg("city") or "")
    weather = req.state.config["cityWeather"]
    name = city if city in weather else city + "市"
    if name not in weather:
        return Raw({"reason": "暂不支持该城市", "result": None, "error_code": 207301})
    return Raw({"reason": "查询成功!", "result": {"city": city, "realtime": weather[name], "future": []},
                "error_code": 0})


@route("GET", "api/app/heartbeat/heartbeatNew")
def heartbeat(req):
    req.user["lastHeartbeat"] = now_text()
    if req.arg("cityName"):
        req.user["city"] = req.arg("cityName")
    return True


def version_tuple(text):
    return tuple(int(p) for p in str(text or "0").replace("v", "").split(".") if p.isdigit())


@route("POST", "api/app/version/getNewVersionList", auth=False)
def get_new_version_list(req):
    latest = req.state.config["appVersion"]
    newer = version_tuple(latest["appversion"]) > version_tuple(req.arg("appversion"))
    return dict(latest, isupdate=latest.get("isupdate", 1) if newer else 0)


@route("GET", "api/activity/getActivity")
def get_activity(req):
    """The running activities (campaigns) kept in state."""
    return req.state.data["activities"]


# ---- working hours ----

def own_work_hours(req):
    return [w for w in req.state.data["workHours"] if w["userId"] == req.user["id"]]


@route("GET", "api/app/workingHour/getWorkingHours")
def get_working_hours(req):
    return own_work_hours(req)


@route("POST", "api/app/workingHour/saveWorkingHours")
def save_working_hours(req):
    """"search" is a JSON array of WorkHour; one with a known id replaces that entry, others are added."""
    for entry in json.loads(req.arg("search") or "[]"):
        fields = {"week": entry.get("week"), "startTime": entry.get("startTime"), "endTime": entry.get("endTime")}
        known = [w for w in own_work_hours(req) if entry.get("id") is not None and w["id"] == entry["id"]]
        if known:
            known[0].update(fields)
        else:
            req.state.data["workHours"].append(dict(fields, id=req.state.next_id("workHour"), userId=req.user["id"]))
    return True


@route("GET", "api/app/workingHour/delWorkingHours")
def del_working_hours(req):
    work_hour_id = int(req.arg("id") or 0)
    if not any(w["id"] == work_hour_id for w in own_work_hours(req)):
        raise ApiError("工时不存在")
    req.state.data["workHours"] = [w for w in req.state.data["workHours"] if w["id"] != work_hour_id]
    return True


# ---- configs ----

@route("GET", "api/app/menuConfig/queryMenuConfig")
def query_menu_config(req):
    return req.state.config["menuConfig"]


@route("GET", "api/app/privacy/getLatestPrivacy", auth=False)
def get_latest_privacy(req):
    return req.state.config["privacy"]


@route("GET", "api/app/triedTime/getTriedTime")
def get_tried_time(req):
    return req.state.config["tiredConfig"]


@route("GET", "api/app/coreMotion/getCoreMotion")
def get_core_motion(req):
    return req.state.config["coreMotion"]


@route("GET", "api/app/coreMotion/getApiKey")
def get_api_key(req):
    return req.state.config["amapApiKey"]


@route("GET", "api/app/modeDetail/queryByTermType")
def query_by_term_type(req):
    config = req.state.config["algorithmConfigs"].get(str(req.arg("termType") or ""))
    if config is None:
        raise ApiError("没有该终端类型的算法配置")
    return config


# ---- improve prompt ----

@route("GET", "api/userImprove/checkImprove")
def check_improve(req):
    """CheckImprove: the behaviour (analyseType 1..6) of the user's journeys with the most events per 100 km,
    when that rate is above the analyses' green threshold; null while no behaviour needs improving."""
    from journeys import ANALYSE_TYPES, rate, user_journeys  # here: journeys imports this module
    journeys = user_journeys(req.state, req.user["id"])
    rates = [(rate(journeys, codes), kind) for kind, (_, codes) in enumerate(ANALYSE_TYPES, 1) if codes]
    worst, kind = max(rates)
    return {"type": kind, "subType": None} if worst > req.state.config["analyseThresholds"]["green"] else None
