# Stand-in for the app's own backend server, which can't be had: car models (vehicleType/* over the small
# brand/series/model set in cars.json), the user's bound vehicles (userVehicle/*), known bluetooth devices
# (bluetooth/*), driving certificates (certificate/*) and the ad switch (content/adEnabled) of DrivingApiService.kt.
import json
import os

from core import ApiError, COLLECTIONS, CONFIG, mine, now_text, paged, route
from home import average_score

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "cars.json"), encoding="utf-8") as f:
    DATA = json.load(f)

CONFIG.update({
    "adEnabled": True,
    # One LicenseBean per type; the user's CertificateInfo of that certificateType fills it in.
    "certificateTypes": [{"id": 1, "certificateName": "驾驶证", "imgPath": "", "havaImgPath": "", "text": "添加驾驶证"},
                         {"id": 2, "certificateName": "行驶证", "imgPath": "", "havaImgPath": "", "text": "添加行驶证"},
                         {"id": 3, "certificateName": "保险单", "imgPath": "", "havaImgPath": "", "text": "添加保险单"}],
})
# bluetooth: DriverBluetooth plus userId (del 1 = deleted); certificates: CertificateInfo (userId as text).
# userVehicles (BindCar plus userId) is declared in home.py.
COLLECTIONS.update({"bluetooth": [], "certificates": []})


# ---- car models ----

@route("GET", "api/vehicleType/getBrand")
def get_brand(req):
    letter = str(req.arg("first_letter") or "").upper()
    return [b for b in DATA["brands"] if not letter or b["first_letter"] == letter]


@route("GET", "api/vehicleType/getSeries")
def get_series(req):
    brand, level = str(req.arg("brandid") or ""), str(req.arg("levelid") or "")
    return [{"id": s["id"], "name": s["name"], "levelname": s["levelName"]} for s in DATA["series"]
            if str(s["brandId"]) == brand and (not level or str(s["levelId"]) == level)]


@route("GET", "api/vehicleType/getModels")
def get_models(req):
    series, year = str(req.arg("series_id") or ""), str(req.arg("year") or "")
    return [{"id": m["id"], "name": m["name"], "year": m["year"]} for m in DATA["models"]
            if str(m["seriesId"]) == series and (not year or m["year"] == year)]


# ---- bound vehicles ----

@route("POST", "api/userVehicle/bindVehicle")
def bind_vehicle(req):
    if not req.arg("vehicleName"):
        raise ApiError("请选择车型")
    vehicle_id = req.state.next_id("userVehicle")
    req.state.data["userVehicles"].append({"id": vehicle_id, "vehicleId": vehicle_id, "userId": req.user["id"],
                                           "vehicleLogo": req.arg("vehicleLogo"), "vehicleName": req.arg("vehicleName"),
                                           "vehicleSeries": req.arg("vehicleSeries"), "createTime": now_text()})
    return True


@route("GET", "api/userVehicle/unbindVehicle")
def unbind_vehicle(req):
    vehicle = next((v for v in mine(req, "userVehicles") if v["id"] == int(req.arg("id") or 0)), None)
    if vehicle is None:
        raise ApiError("车辆不存在")
    req.state.data["userVehicles"].remove(vehicle)
    return True


@route("GET", "api/userVehicle/userVehicleList")
def user_vehicle_list(req):
    """BindCar with the average score of the user's journeys driven in it."""
    return [dict({k: v for k, v in vehicle.items() if k not in ("userId", "createTime")},
                 userVehicleScore=average_score([j for j in req.state.data["journeys"] if j.get("userId") == req.user["id"]
                                                 and j.get("vehicleId") == vehicle["id"]]))
            for vehicle in mine(req, "userVehicles")]


# ---- bluetooth ----

@route("POST", "api/bluetooth/pageBluetooth")
def page_bluetooth(req):
    devices = [{k: v for k, v in d.items() if k != "userId"} for d in mine(req, "bluetooth") if not d["del"]]
    return paged(devices, req)


@route("GET", "api/bluetooth/areAllDevicesDisplayed")
def are_all_devices_displayed(req):
    """Marks the caller's devices as seen on the device list."""
    for device in mine(req, "bluetooth"):
        device["displayed"] = 1
    return True


@route("POST", "api/bluetooth/addBluetooth")
def add_bluetooth(req):
    name = str(req.arg("bluetoothName") or "").strip()
    if not name:
        raise ApiError("蓝牙名称不能为空")
    known = next((d for d in mine(req, "bluetooth") if d["bluetoothName"] == name and not d["del"]), None)
    if known:
        known["status"] = int(req.arg("status") or 0)
    else:
        req.state.data["bluetooth"].append({"id": req.state.next_id("bluetooth"), "userId": req.user["id"],
                                            "bluetoothName": name, "status": int(req.arg("status") or 0), "del": 0})
    return True


@route("POST", "api/bluetooth/updateBluetooth")
def update_bluetooth(req):
    device = next((d for d in mine(req, "bluetooth") if d["id"] == int(req.arg("id") or 0)), None)
    if device is None:
        raise ApiError("蓝牙设备不存在")
    for field in ("status", "del"):
        if req.arg(field) is not None:
            device[field] = int(req.arg(field))
    if req.arg("bluetoothName"):
        device["bluetoothName"] = str(req.arg("bluetoothName")).strip()
    return True


# ---- certificates ----

def certificate_body(req):
    """The CertificateInfo sent as a JSON string under jsonData."""
    info = json.loads(req.arg("jsonData") or "null")
    if not isinstance(info, dict):
        raise ApiError("证件信息不能为空")
    return info


@route("GET", "api/app/certificate/queryCertificate")
def query_certificate(req):
    result = []
    for kind in req.state.config["certificateTypes"]:
        info = next((c for c in mine(req, "certificates") if c.get("certificateType") == kind["id"]), None)
        result.append(dict(kind, isAdd=1 if info else 0, certificateInfo=info))
    return result


@route("POST", "api/app/certificate/addCertificate")
def add_certificate(req):
    info = certificate_body(req)
    kind = int(info.get("certificateType") or 0)
    if not any(k["id"] == kind for k in req.state.config["certificateTypes"]):
        raise ApiError("证件类型不存在")
    if any(c.get("certificateType") == kind for c in mine(req, "certificates")):
        raise ApiError("该证件已添加")
    req.state.data["certificates"].append(dict(info, id=req.state.next_id("certificate"), userId=str(req.user["id"]),
                                               certificateType=kind, status=1, delete=0))
    return True


@route("POST", "api/app/certificate/update")
def update_certificate(req):
    info = certificate_body(req)
    stored = next((c for c in mine(req, "certificates") if c["id"] == int(info.get("id") or 0)), None)
    if stored is None:
        raise ApiError("证件不存在")
    stored.update({k: v for k, v in info.items() if k not in ("id", "userId", "certificateType", "companyId")})
    return True


@route("GET", "api/app/certificate/delete/{id}")
def delete_certificate(req):
    stored = next((c for c in mine(req, "certificates") if c["id"] == int(req.params["id"])), None)
    if stored is None:
        raise ApiError("证件不存在")
    req.state.data["certificates"].remove(stored)
    return True


# ---- app switches ----

@route("GET", "api/app/content/adEnabled")
def ad_enabled(req):
    return bool(req.state.config["adEnabled"])
