# Stand-in for the app's own backend server, which can't be had. Started as
#   python3 stubs/server/server.py [--port 10020] [--state FILE]
# it listens on 127.0.0.1 only. The app reaches it as an HTTP proxy (http.proxyHost=127.0.0.1,
# http.proxyPort=<port>), so requests arrive with absolute URIs; plain paths work too. Every answer is
# the envelope {"code":200,"msg":"success","data":...}; SMS codes are printed here instead of sent.
import argparse
import shutil
import signal
import sys
from http.server import ThreadingHTTPServer

import core
import account  # noqa: F401  (each feature module registers its routes on import)
import messages  # noqa: F401
import home  # noqa: F401
import adsdk  # noqa: F401
import journeys  # noqa: F401
import circles  # noqa: F401
import welfare  # noqa: F401
import courses  # noqa: F401
import cars  # noqa: F401
import dra  # noqa: F401


def stop(signum, frame):
    raise KeyboardInterrupt


def main(argv=None):
    parser = argparse.ArgumentParser(description="Stand-in for the app's backend server.")
    parser.add_argument("--port", type=int, default=10020)
    parser.add_argument("--state", help="JSON file the state is loaded from and saved to")
    args = parser.parse_args(argv)
    server = ThreadingHTTPServer(("127.0.0.1", args.port), core.Handler)
    server.daemon_threads = True
    server.state = core.State(args.state)
    print("Backend stand-in on http://127.0.0.1:%d (state: %s, files: %s)"
          % (server.server_address[1], args.state or "memory only", server.state.files_dir), flush=True)
    signal.signal(signal.SIGTERM, stop)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
        if not args.state:  # uploads of a memory-only run go with it
            shutil.rmtree(server.state.files_dir, ignore_errors=True)
    return 0


if __name__ == "__main__":
    sys.exit(main())
