# Test-only stand-in of the operator's console (loaded by the tests' StubServer, never by stubs/server): the operator
# sets the activities (campaigns) the server lists, as one seeds them into its state. Nothing in the app sends it.
from core import route


@route("POST", "operator/activities", auth=False)
def set_activities(req):
    """The activities listed from now on: the body's "activities" (DrivingActivity fields, a challenge with its times)."""
    req.state.data["activities"] = req.arg("activities") or []
    return True
