# Stand-in for the app's own backend server, which can't be had: state, routing and the HTTP handler.
# Feature modules register their endpoints with @route and their state defaults in CONFIG/COLLECTIONS.
import collections
import json
import os
import random
import re
import secrets
import tempfile
import threading
import time
import traceback
import urllib.parse
from http.server import BaseHTTPRequestHandler

ROUTES = {}     # "api/app/user/getUserInfo" -> Route
PATTERNS = []   # (regex, Route) for paths with {name} segments
CONFIG = {}     # defaults of state["config"]; a state file may override any key
COLLECTIONS = {}  # defaults of the other top-level state keys (users, messages, ...)


class Route:
    def __init__(self, method, handler, auth, decode=None):
        self.method, self.handler, self.auth, self.decode = method, handler, auth, decode


def route(method, path, auth=True, decode=None):
    """Registers a handler for `path` (prefix already stripped); `method` may list several ("GET,POST").
    auth=False for endpoints open without login; decode turns a body sent encrypted into its JSON bytes."""
    def register(handler):
        entry = Route(method, handler, auth, decode)
        if "{" in path:
            PATTERNS.append((re.compile("^" + re.sub(r"\{(\w+)\}", r"(?P<\1>[^/]+)", path) + "$"), entry))
        else:
            ROUTES[path] = entry
        return handler
    return register


def find_route(path):
    """Tries the path as given, then without its first segment (the Retrofit prefix such as love-ddt)."""
    candidates = [path]
    if "/" in path:
        candidates.append(path.split("/", 1)[1])
    for candidate in candidates:
        if candidate in ROUTES:
            return ROUTES[candidate], {}
        for pattern, entry in PATTERNS:
            match = pattern.match(candidate)
            if match:
                return entry, match.groupdict()
    return None, None


class ApiError(Exception):
    """Answered as the envelope with this code and msg (HTTP status 200)."""
    def __init__(self, msg, code=400):
        super().__init__(msg)
        self.msg, self.code = msg, code


class Raw:
    """A handler result sent as-is instead of inside the envelope."""
    def __init__(self, body, content_type="application/json; charset=utf-8", status=200):
        self.body = body if isinstance(body, bytes) else json.dumps(body, ensure_ascii=False).encode()
        self.content_type, self.status = content_type, status


def envelope(data=None, code=200, msg="success"):
    return {"code": code, "msg": msg, "data": data}


def now_text(seconds=None):
    return time.strftime("%Y-%m-%d %H:%M:%S", time.localtime(seconds))


def random_digits(count):
    return "".join(random.choice("0123456789") for _ in range(count))


def new_token():
    return secrets.token_hex(16)


def mine(req, key):
    """The caller's own records of a collection."""
    return [item for item in req.state.data[key] if str(item.get("userId")) == str(req.user["id"])]


def paged(items, req, default_size=10):
    """The MyBatis-Plus style page the app reads: current, pages, records, size, total."""
    page = max(int(req.arg("page", 1) or 1), 1)
    size = max(int(req.arg("pageSize", default_size) or default_size), 1)
    total = len(items)
    return {"current": page, "hitCount": False, "pages": (total + size - 1) // size,
            "records": items[(page - 1) * size: page * size], "searchCount": True, "size": size, "total": total}


class State:
    """All server data as one JSON-able dict, saved to `path` after each request that changed it."""

    def __init__(self, path):
        self.path, self.lock = path, threading.RLock()
        self.data = {}
        if path and os.path.exists(path):
            with open(path, encoding="utf-8") as f:
                self.data = json.load(f)
        config = self.data.setdefault("config", {})
        for key, value in CONFIG.items():
            config.setdefault(key, json.loads(json.dumps(value)))
        for key, value in COLLECTIONS.items():
            self.data.setdefault(key, json.loads(json.dumps(value)))
        self.data.setdefault("nextId", {})
        self.files_dir = (os.path.abspath(path) + ".files") if path else tempfile.mkdtemp(prefix="server-files-")
        os.makedirs(self.files_dir, exist_ok=True)
        self.saved = None

    @property
    def config(self):
        return self.data["config"]

    def next_id(self, kind):
        value = self.data["nextId"].get(kind, 1)
        self.data["nextId"][kind] = value + 1
        return value

    def save(self):
        if not self.path:
            return
        text = json.dumps(self.data, ensure_ascii=False, indent=1)
        if text != self.saved:
            with open(self.path + ".tmp", "w", encoding="utf-8") as f:
                f.write(text)
            os.replace(self.path + ".tmp", self.path)
            self.saved = text


Part = collections.namedtuple("Part", "name filename data")


def parse_multipart(content_type, raw):
    match = re.search(r'boundary="?([^";]+)"?', content_type)
    parts = []
    if not match:
        return parts
    for chunk in raw.split(b"--" + match.group(1).encode())[1:]:
        if chunk.startswith(b"--"):
            break
        head, _, data = chunk.partition(b"\r\n\r\n")
        head = head.decode("utf-8", "replace")
        name = re.search(r';\s*name="([^"]*)"', head)
        filename = re.search(r'filename="([^"]*)"', head)
        parts.append(Part(name and name.group(1), filename and filename.group(1),
                          data[:-2] if data.endswith(b"\r\n") else data))
    return parts


class Request:
    def __init__(self, handler, state, params, raw):
        url = urllib.parse.urlsplit(handler.path)
        self.method, self.params, self.state = handler.command, params, state
        self.query_lists = urllib.parse.parse_qs(url.query, keep_blank_values=True)
        self.query = {k: v[0] for k, v in self.query_lists.items()}
        self.headers = handler.headers
        self.base_url = "http://127.0.0.1:%d" % handler.server.server_address[1]
        content_type = handler.headers.get("Content-Type", "")
        self.body, self.parts = {}, []
        if content_type.startswith("multipart/"):
            self.parts = parse_multipart(content_type, raw)
        elif content_type.startswith("application/x-www-form-urlencoded"):  # Retrofit @FormUrlEncoded
            self.body = {k: v[0] for k, v in urllib.parse.parse_qs(raw.decode("utf-8"), keep_blank_values=True).items()}
        elif raw.strip():
            try:
                self.body = json.loads(raw.decode("utf-8"))
            except ValueError:
                raise ApiError("请求体不是有效的JSON")
        auth = handler.headers.get("Authorization", "").strip()
        self.token = auth[7:].strip() if auth.lower().startswith("bearer ") else auth
        user_id = state.data.get("tokens", {}).get(self.token, {}).get("userId") if self.token else None
        self.user = state.data.get("users", {}).get(str(user_id)) if user_id is not None else None

    def arg(self, name, default=None):
        """A field from the JSON body, else from the query string."""
        if isinstance(self.body, dict) and self.body.get(name) is not None:
            return self.body[name]
        return self.query.get(name, default)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def do_GET(self):
        self.dispatch()

    do_POST = do_PUT = do_DELETE = do_GET

    def read_body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            raw = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                chunk = self.rfile.read(size + 2)
                if size == 0:
                    return raw
                raw += chunk[:-2]
        length = int(self.headers.get("Content-Length") or 0)
        return self.rfile.read(length) if length else b""

    def dispatch(self):
        raw = self.read_body()
        path = urllib.parse.unquote(urllib.parse.urlsplit(self.path).path).strip("/")
        entry, params = find_route(path)
        if entry is None:
            return self.reply(404, envelope(None, 404, "接口不存在: " + path))
        if self.command not in entry.method.split(","):
            return self.reply(405, envelope(None, 405, "接口不支持 " + self.command))
        state = self.server.state
        with state.lock:
            try:
                req = Request(self, state, params, entry.decode(raw) if entry.decode and raw.strip() else raw)
                if entry.auth and req.user is None:
                    return self.reply(401, envelope(None, 401, "登录已过期，请重新登录"))
                result = entry.handler(req)
                payload = result if isinstance(result, Raw) else Raw(envelope(result))
            except ApiError as error:
                payload = Raw(envelope(None, error.code, error.msg))
            except (ValueError, TypeError, AttributeError) as error:
                payload = Raw(envelope(None, 400, "参数格式错误: %s" % error))
            except Exception:
                traceback.print_exc()
                payload = Raw(envelope(None, 500, "服务器内部错误"), status=500)
            state.save()
        self.reply(payload.status, payload)

    def reply(self, status, payload):
        if not isinstance(payload, Raw):
            payload = Raw(payload)
        self.send_response(status)
        self.send_header("Content-Type", payload.content_type)
        self.send_header("Content-Length", str(len(payload.body)))
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(payload.body)
