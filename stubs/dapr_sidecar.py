#!/usr/bin/env python3
"""Stand-in for the Dapr sidecar and the apps that the maintenance service reaches through it.

No Dapr runtime and none of the maker's apps can be had here, so this one process answers the
sidecar's HTTP invocation API, POST /v1.0/invoke/{appId}/method/{method}, for dapr-service-mysql,
-dictionary, -org, -customer, -user, -redis and -vehicle. Each method works on an in-memory world
loaded from stubs/data.json; changes are kept until the process ends.

Start: python3 stubs/dapr_sidecar.py [port]   (port default: $DAPR_HTTP_PORT, else 3500)
"""
import copy
import json
import os
import re
import sys
import threading
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'data.json')
PATH = re.compile(r'^/v1\.0/invoke/([^/]+)/method/([^/?]+)')


class InvokeError(Exception):
    def __init__(self, status, message):
        super().__init__(message)
        self.status = status


def page(rows, req):
    page_no = int(req.get('page') or 1)
    size = int(req.get('pageSize') or 10)
    return {'rows': rows[(page_no - 1) * size:page_no * size], 'total': len(rows)}


def contains(value, keywords):
    return not keywords or keywords in (value or '')


class World:
    def __init__(self, data):
        self.data = data
        self.lock = threading.Lock()

    # ----- shared table helpers -----
    def find(self, table, row_id):
        for row in self.data[table]:
            if row_id is not None and row['id'] == int(row_id):
                return row
        return None

    def require(self, table, row_id):
        row = self.find(table, row_id)
        if row is None:
            raise InvokeError(1, '%s id %s 不存在' % (table, row_id))
        return row

    def insert(self, table, req, fields):
        row = {k: req.get(k) for k in fields}
        row['id'] = max([r['id'] for r in self.data[table]] + [0]) + 1
        self.data[table].append(row)
        return row

    def update(self, table, req, fields):
        row = self.require(table, req.get('id'))
        row.update({k: req[k] for k in fields if req.get(k) is not None})
        return row

    def delete(self, table, req):
        self.data[table].remove(self.require(table, req.get('id')))

    def of_org(self, table, req):
        return [r for r in self.data[table] if req.get('orgId') is None or r.get('orgId') == req['orgId']]

    # ----- dapr-service-mysql: items -----
    ITEM = ('maintenanceItem', 'orgId', 'userId')

    def itemAdd(self, req):
        return self.insert('items', req, self.ITEM)

    def itemAddBatch(self, req):
        return [self.itemAdd(item) for item in req.get('items') or []]

    def itemEdit(self, req):
        return self.update('items', req, self.ITEM)

    def itemEditBatch(self, req):
        return [self.itemEdit(item) for item in req.get('items') or []]

    def itemDel(self, req):
        self.delete('items', req)

    def itemGet(self, req):
        return self.find('items', req.get('id'))

    def itemList(self, req):
        return page([r for r in self.of_org('items', req) if contains(r['maintenanceItem'], req.get('keywords'))], req)

    def itemListByProperties(self, req):
        return page([r for r in self.of_org('items', req) if r['maintenanceItem'] == req.get('maintenanceItem')], req)

    # ----- dapr-service-mysql: plans -----
    PLAN = ('planName', 'saleStartTime', 'saleEndTime', 'longTermFlag', 'vehicleModelIds', 'contents',
            'monitorVehicleModelNum', 'orgId', 'userId')

    def planAdd(self, req):
        row = self.insert('plans', req, self.PLAN)
        row['validFlag'] = 1
        return row

    def planEdit(self, req):
        return self.update('plans', req, self.PLAN)

    def planEditValidFlag(self, req):
        self.update('plans', req, ('validFlag', 'userId'))

    def planDel(self, req):
        self.delete('plans', req)

    def planGet(self, req):
        return self.find('plans', req.get('id'))

    def planGetByName(self, req):
        return next((r for r in self.of_org('plans', req) if r['planName'] == req.get('planName')), None)

    def planList(self, req):
        model = req.get('vehicleModelId')
        return page([r for r in self.of_org('plans', req) if contains(r['planName'], req.get('keywords'))
                     and (model is None or model in (r.get('vehicleModelIds') or []))], req)

    def planListByVehicleModelId(self, req):
        return [{'id': r['id'], 'planName': r['planName']} for r in self.of_org('plans', req)
                if r.get('validFlag') == 1 and req.get('vehicleModelId') in (r.get('vehicleModelIds') or [])]

    # ----- dapr-service-mysql: service stations -----
    STATION = ('stationName', 'address', 'userId')

    def stationAdd(self, req):
        return self.insert('stations', req, self.STATION)

    def stationEdit(self, req):
        return self.update('stations', req, self.STATION)

    def stationDel(self, req):
        self.delete('stations', req)

    def stationGet(self, req):
        return self.find('stations', req.get('id'))

    def stationList(self, req):
        return page([r for r in self.of_org('stations', req) if contains(r['stationName'], req.get('keywords'))], req)

    # ----- dapr-service-mysql: vehicle plans (reminders and records) -----
    def vehicle_plans(self, req):
        org_path = req.get('orgPath')
        return [r for r in self.data['vehiclePlans']
                if (org_path and r['orgPath'].startswith(org_path)) or (not org_path and r['orgId'] == req.get('orgId'))]

    def remindList(self, req):
        return page(self.vehicle_plans(req), req)

    def remindGet(self, req):
        return self.find('vehiclePlans', req.get('id'))

    vehiclePlanGet = remindGet
    recordGet = remindGet

    def recordList(self, req):
        return page([r for r in self.vehicle_plans(req) if r['records']], req)

    def remindProcess(self, req):
        row = self.update('vehiclePlans', req, ('lastMaintenanceTime', 'maintenanceNum', 'monitorStatus'))
        for content in req.get('contents') or []:
            row['records'].append({'maintenanceStatus': content.get('maintenanceStatus'), 'items': content.get('items') or [],
                                   'maintenanceTime': content.get('maintenanceTime'), 'remark': req.get('remark')})

    def stats(self, req, name_of):
        start = req.get('startTime') or ''
        end = req.get('endTime') or '9999'
        end = end + ' 23:59:59' if len(end) == 10 else end
        counts = {}
        for row in self.data['vehiclePlans']:
            for record in row['records']:
                if record['maintenanceStatus'] == 1 and start <= record['maintenanceTime'] <= end:
                    counts[name_of(row)] = counts.get(name_of(row), 0) + 1
        return {'names': list(counts), 'counts': list(counts.values())}

    def maintenanceStatsByProvider(self, req):
        return self.stats(req, lambda row: row['providerName'])

    def maintenanceStatsByVehicleModel(self, req):
        return self.stats(req, lambda row: self.require('vehicles', row['vehicleId'])['vehicleModelName'])

    # ----- the other apps -----
    def dictionaryList(self, req):
        return self.data['dictionaries'].get(req.get('typeCode'), [])

    def orgGet(self, req):
        org = self.require('orgs', req.get('id'))
        return {'id': org['id'], 'orgPath': org['orgPath']}

    def getCustomer(self, req):
        return self.require('customers', req.get('id'))

    def getUser(self, req):
        return self.require('users', req.get('id'))

    def cacheGet(self, req):
        return self.data['cache'].get(req.get('key'))

    def getDidMapping(self, req):
        return {str(v): self.require('vehicles', v)['did'] for v in req.get('vehicleIds') or []}

    def getByVin(self, req):
        return next((v for v in self.data['vehicles'] if v['vin'] == req.get('vin')), None)


MYSQL = ('itemAdd itemAddBatch itemEdit itemEditBatch itemDel itemGet itemList itemListByProperties planAdd planEdit '
         'planEditValidFlag planDel planGet planGetByName planList planListByVehicleModelId stationAdd stationGet '
         'stationDel stationEdit stationList remindList remindGet remindProcess recordList recordGet '
         'maintenanceStatsByProvider maintenanceStatsByVehicleModel vehiclePlanGet').split()
APPS = {
    'dapr-service-mysql': {m: m for m in MYSQL},
    'dapr-service-dictionary': {'dictionaryList': 'dictionaryList'},
    'dapr-service-org': {'get': 'orgGet'},
    'dapr-service-customer': {'getCustomer': 'getCustomer'},
    'dapr-service-user': {'getUser': 'getUser'},
    'dapr-service-redis': {'get': 'cacheGet'},
    'dapr-service-vehicle': {'getDidMapping': 'getDidMapping', 'getByVin': 'getByVin'},
}


class Handler(BaseHTTPRequestHandler):
    world = None

    def do_POST(self):
        match = PATH.match(self.path)
        target = APPS.get(match.group(1), {}).get(match.group(2)) if match else None
        if target is None:
            return self.answer(404, {'status': 404, 'message': 'unknown app or method: ' + self.path})
        length = int(self.headers.get('Content-Length') or 0)
        try:
            req = json.loads(self.rfile.read(length) or b'{}') or {}
            with self.world.lock:
                data = copy.deepcopy(getattr(self.world, target)(req))
            body = {'status': 0, 'message': 'success', 'data': data}
        except InvokeError as e:
            body = {'status': e.status, 'message': str(e)}
        except (ValueError, TypeError, AttributeError, KeyError) as e:
            body = {'status': 1, 'message': '参数错误: %s' % e}
        self.answer(200, body)

    def answer(self, code, body):
        raw = json.dumps(body, ensure_ascii=False).encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', 'application/json; charset=utf-8')
        self.send_header('Content-Length', str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)


def main():
    port = int(sys.argv[1] if len(sys.argv) > 1 else os.environ.get('DAPR_HTTP_PORT') or 3500)
    with open(DATA_FILE, encoding='utf-8') as f:
        Handler.world = World(json.load(f))
    server = ThreadingHTTPServer(('127.0.0.1', port), Handler)
    print('dapr sidecar stand-in listening on 127.0.0.1:%d' % port, flush=True)
    server.serve_forever()


if __name__ == '__main__':
    main()
