# Stand-in for the ad SDK's config server (unnamed/ApiService.kt), which can't be had. It answers a
# valid config in which no ad source fills: init lists one network so init succeeds, and every
# position has empty source lists. Payloads go out AES-128-CBC encrypted, as AesCbcEncryptor reads them.
import base64
import json

from core import COLLECTIONS, CONFIG, Raw, now_text, route

CONFIG.update({"ad": {
    # AppInItData: the SDK counts init as done only with enable and a non-empty appThirdMap ("1" = CSJ).
    "init": {"enable": True, "cacheExpire": 15, "enableShake": False,
             "appThirdMap": {"1": {"thirdAppId": "0", "thirdAppKey": "", "packageName": ""}}},
    # PositionData for any position id not listed under "positions".
    "position": {"biddingType": 1, "rewardSecret": "", "rewardCallback": 0, "parallelType": 1, "parallelNum": 0,
                 "biddingTime": 5000, "targetTime": 0, "totalTime": 0,
                 "biddingPositions": [], "targetPositions": [], "floorPositions": [], "reflow": None},
    "positions": {},
}})
COLLECTIONS.update({"adReports": []})

# Key and IV of the SDK's AesCbcEncryptor (com/teltalor/sdk/utils/AesCbcEncryptor.kt).
KEY, IV = b"KEY01KEY002KEY03", b"think@$gfs2@!lfy"


# ---- AES-128 encryption (FIPS-197), CBC mode with PKCS#7 padding ----

def _xtime(a):
    return ((a << 1) ^ 0x1B) & 0xFF if a & 0x80 else a << 1


def _make_sbox():
    rotl = lambda x, n: ((x << n) | (x >> (8 - n))) & 0xFF
    box, p, q = [0x63] * 256, 1, 1
    while True:
        p ^= _xtime(p)                      # p walks the field by multiplying by 3,
        q ^= q << 1; q ^= q << 2; q ^= q << 4; q &= 0xFF
        if q & 0x80:
            q ^= 0x09                       # q stays its inverse by dividing by 3
        box[p] = q ^ rotl(q, 1) ^ rotl(q, 2) ^ rotl(q, 3) ^ rotl(q, 4) ^ 0x63
        if p == 1:
            return box


SBOX = _make_sbox()


def _round_keys(key):
    words, rcon = list(key), 1
    while len(words) < 176:
        last = words[-4:]
        if len(words) % 16 == 0:
            last = [SBOX[b] for b in last[1:] + last[:1]]
            last[0] ^= rcon
            rcon = _xtime(rcon)
        words += [a ^ b for a, b in zip(words[-16:-12], last)]
    return [words[i:i + 16] for i in range(0, 176, 16)]


def _encrypt_block(block, keys):
    s = [a ^ b for a, b in zip(block, keys[0])]
    for rnd in range(1, 11):
        s = [SBOX[b] for b in s]
        s = [s[(i + 4 * (i % 4)) % 16] for i in range(16)]          # ShiftRows (column-major state)
        if rnd < 10:                                                  # MixColumns
            mixed = []
            for c in range(0, 16, 4):
                col = s[c:c + 4]
                total = col[0] ^ col[1] ^ col[2] ^ col[3]
                mixed += [col[i] ^ total ^ _xtime(col[i] ^ col[(i + 1) % 4]) for i in range(4)]
            s = mixed
        s = [a ^ b for a, b in zip(s, keys[rnd])]
    return s


def encrypt(text, key=KEY, iv=IV):
    data = text.encode("utf-8")
    data += bytes([16 - len(data) % 16]) * (16 - len(data) % 16)
    keys, previous, out = _round_keys(key), list(iv), bytearray()
    for i in range(0, len(data), 16):
        previous = _encrypt_block([a ^ b for a, b in zip(data[i:i + 16], previous)], keys)
        out += bytes(previous)
    return base64.b64encode(bytes(out)).decode()


def _mul(a, b):
    product = 0
    while b:
        if b & 1:
            product ^= a
        a, b = _xtime(a), b >> 1
    return product


INV_SBOX = [SBOX.index(i) for i in range(256)]


def _decrypt_block(block, keys):
    s = [a ^ b for a, b in zip(block, keys[10])]
    for rnd in range(9, -1, -1):
        shifted = [0] * 16
        for i in range(16):                                           # InvShiftRows
            shifted[(i + 4 * (i % 4)) % 16] = s[i]
        s = [a ^ b for a, b in zip([INV_SBOX[b] for b in shifted], keys[rnd])]
        if rnd > 0:                                                   # InvMixColumns
            mixed = []
            for c in range(0, 16, 4):
                col = s[c:c + 4]
                mixed += [_mul(col[i], 14) ^ _mul(col[(i + 1) % 4], 11) ^ _mul(col[(i + 2) % 4], 13)
                          ^ _mul(col[(i + 3) % 4], 9) for i in range(4)]
            s = mixed
    return s


def decrypt(raw, key=KEY, iv=IV):
    """The request bodies the SDK sends (GsonRequestBodyConverter): base64 of AES-128-CBC, PKCS#7."""
    data, keys, previous, out = base64.b64decode(raw), _round_keys(key), list(iv), bytearray()
    for i in range(0, len(data), 16):
        block = list(data[i:i + 16])
        out += bytes(a ^ b for a, b in zip(_decrypt_block(block, keys), previous))
        previous = block
    return bytes(out[:-out[-1]])


# ---- endpoints (BaseResponse: code, msg, data, success) ----

def answer(data):
    return Raw({"code": 200, "msg": "success", "data": data, "success": True})


def report(req, kind):
    req.state.data["adReports"] = (req.state.data["adReports"] + [{"kind": kind, "body": req.body, "time": now_text()}])[-200:]


@route("POST", "api/{version}/position/config/init", auth=False, decode=decrypt)
def init_config(req):
    report(req, "init")
    return answer(encrypt(json.dumps(req.state.config["ad"]["init"])))


@route("POST", "api/{version}/position/config/get", auth=False, decode=decrypt)
def get_position_config(req):
    ad = req.state.config["ad"]
    report(req, "position")
    return answer(encrypt(json.dumps(ad["positions"].get(str(req.arg("positionId") or ""), ad["position"]))))


@route("POST", "api/{version}/position/config/rewardCallback", auth=False, decode=decrypt)
def reward_callback(req):
    report(req, "rewardCallback")
    return answer(True)


@route("POST", "api/behaviorData/{version}/addInitDeviceData", auth=False, decode=decrypt)
def add_init_device_data(req):
    report(req, "initDevice")
    return answer(True)


@route("POST", "api/behaviorData/{version}/addRequestAdData", auth=False, decode=decrypt)
def add_request_ad_data(req):
    report(req, "requestAd")
    return answer(True)
