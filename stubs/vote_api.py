# Stand-in for the vote site's check API: python3 stubs/vote_api.py PORT SERVER KEY CODE...
import json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlsplit

port, server, key, codes = int(sys.argv[1]), sys.argv[2], sys.argv[3], sys.argv[4:]


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        query = {k: v[0] for k, v in parse_qs(urlsplit(self.path).query).items()}
        ok = query.get("server") == server and query.get("key") == key and query.get("auth") in codes
        body = {"RESPONSE": "5" if ok else "0", "MESSAGE": "Vote confirmed." if ok else "Code not confirmed."}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


httpd = HTTPServer(("localhost", port), Handler)
print(httpd.server_port, flush=True)
httpd.serve_forever()
