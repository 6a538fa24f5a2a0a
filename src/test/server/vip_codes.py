# Test-only stand-in of the operator's console (loaded by the tests' StubServer, never by stubs/server): hands out a
# VIP exchange code, as an operator does by adding it to the state's config "vipExchangeCodes".
from core import route


@route("POST", "admin/vipExchangeCode", auth=False)
def add_vip_exchange_code(req):
    req.state.config["vipExchangeCodes"][req.arg("code")] = {"days": int(req.arg("days")), "orderName": req.arg("orderName")}
    return True
