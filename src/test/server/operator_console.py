# Test-only stand-in of the operator's console (loaded by the tests' StubServer, never by stubs/server): the operator
# sets the activities (campaigns) the server lists, hands out VIP exchange codes and
# publishes the newest app version, as one seeds them into its state.
# Nothing in the app sends it.
from core import route


@route("POST", "operator/activities", auth=False)
def set_activities(req):
    """The activities listed from now on: the body's "activities" (DrivingActivity fields, a challenge with its times)."""
    req.state.data["activities"] = req.arg("activities") or []
    return True


@route("POST", "operator/vipExchangeCode", auth=False)
def add_vip_exchange_code(req):
    """A VIP exchange code, kept in the config's "vipExchangeCodes" with its days and order name."""
    req.state.config["vipExchangeCodes"][req.arg("code")] = {"days": int(req.arg("days")), "orderName": req.arg("orderName")}
    return True


@route("POST", "operator/appVersion", auth=False)
def publish_app_version(req):
    """The newest version offered from now on: the config's "appVersion" (appversion, apkUrl, description, isupdate)."""
    req.state.config["appVersion"] = req.body
    return True
