#!/usr/bin/env python3
"""Writes the bundled calendar data (src/main/assets/<yy>/<yy>_cal, _fest, _longweekend) for
Ireland's public holidays and festivals, for the years the app offers (the current year +/- 2).
Run from the project root: python3 tools/make_calendar_data.py"""
import calendar, datetime, json, os

YEARS = range(2024, 2029)
MONTHS = ["January", "February", "March", "April", "May", "June", "July", "August", "September",
          "October", "November", "December"]

def easter(y):  # Anonymous Gregorian algorithm
    a, b, c = y % 19, y // 100, y % 100
    d, e = b // 4, b % 4
    f = (b + 8) // 25
    g = (b - f + 1) // 3
    h = (19 * a + b - d - g + 15) % 30
    i, k = c // 4, c % 4
    l = (32 + 2 * e + 2 * i - h - k) % 7
    m = (a + 11 * h + 22 * l) // 451
    month = (h + l - 7 * m + 114) // 31
    return datetime.date(y, month, (h + l - 7 * m + 114) % 31 + 1)

def nth_weekday(y, m, weekday, n):  # n-th (1-based) weekday (Mon=0) of a month; n=-1 for the last
    days = [d for d in range(1, calendar.monthrange(y, m)[1] + 1) if datetime.date(y, m, d).weekday() == weekday]
    return datetime.date(y, m, days[n - 1] if n > 0 else days[n])

def fest(date, title, public=False, optional=False, image="", region=""):
    return {"year": date.year, "month": date.month, "day": date.day, "publicHoliday": public,
            "optionalHoliday": optional, "culture": 1, "imageName": image, "imageUrl": "", "regionKeys": region,
            "festLabels": [{"localeName": "en", "title": title}]}

def fest_days(y):
    e = easter(y)
    feb1 = datetime.date(y, 2, 1)
    brigid = feb1 if feb1.weekday() == 4 else nth_weekday(y, 2, 0, 1)
    public = [(datetime.date(y, 1, 1), "New Year's Day"), (brigid, "St Brigid's Day"),
              (datetime.date(y, 3, 17), "St Patrick's Day"), (e + datetime.timedelta(days=1), "Easter Monday"),
              (nth_weekday(y, 5, 0, 1), "May Bank Holiday"), (nth_weekday(y, 6, 0, 1), "June Bank Holiday"),
              (nth_weekday(y, 8, 0, 1), "August Bank Holiday"), (nth_weekday(y, 10, 0, -1), "October Bank Holiday"),
              (datetime.date(y, 12, 25), "Christmas Day"), (datetime.date(y, 12, 26), "St Stephen's Day")]
    days = [fest(d, t, public=True) for d, t in public]
    taken = {d for d, _ in public}
    for d, t in public:  # a fixed-date holiday on a weekend gives the next free weekday off
        if d.weekday() >= 5:
            sub = d + datetime.timedelta(days=1)
            while sub.weekday() >= 5 or sub in taken:
                sub += datetime.timedelta(days=1)
            taken.add(sub)
            days.append(fest(sub, t + " (day off)", public=True))
    others = [(datetime.date(y, 2, 14), "Valentine's Day", False), (e - datetime.timedelta(days=47), "Shrove Tuesday", False),
              (e - datetime.timedelta(days=46), "Ash Wednesday", False), (e - datetime.timedelta(days=21), "Mother's Day", False),
              (e - datetime.timedelta(days=2), "Good Friday", True), (e, "Easter Sunday", False),
              (datetime.date(y, 6, 16), "Bloomsday", False), (nth_weekday(y, 6, 6, 3), "Father's Day", False),
              (datetime.date(y, 10, 31), "Halloween", False), (datetime.date(y, 12, 24), "Christmas Eve", False),
              (datetime.date(y, 12, 31), "New Year's Eve", False)]
    days += [fest(d, t, optional=o) for d, t, o in others]
    days.append(fest(datetime.date(y, 7, 12), "Battle of the Boyne (Orangemen's Day)", public=True, region="NI"))  # Northern Ireland's own
    return sorted(days, key=lambda f: (f["month"], f["day"]))

def long_weekends(y, days):
    off = {datetime.date(f["year"], f["month"], f["day"]): f["festLabels"][0]["title"] for f in days if f["publicHoliday"] and not f["regionKeys"]}
    seen, runs = set(), []
    for d in sorted(off):
        if d in seen:
            continue
        start = d
        while (start - datetime.timedelta(days=1)) in off or (start - datetime.timedelta(days=1)).weekday() >= 5:
            start -= datetime.timedelta(days=1)
        end = d
        while (end + datetime.timedelta(days=1)) in off or (end + datetime.timedelta(days=1)).weekday() >= 5:
            end += datetime.timedelta(days=1)
        run = [start + datetime.timedelta(days=i) for i in range((end - start).days + 1)]
        seen.update(run)
        if len(run) >= 3 and start.year == y:
            runs.append((off[d], run))
    months = {}
    for name, run in runs:
        months.setdefault(run[0].month, []).append({
            "holidayName": name, "remarks": "%d days off" % len(run),
            "longWeekendDayArrayList": [{"year": x.year, "month": x.month, "day": x.day, "holiday": x in off} for x in run]})
    data = {"year": y, "longWeekendMonths": [{"month": m, "monthTitle": MONTHS[m - 1], "longWeekends": months[m]} for m in sorted(months)]}
    return {"longWeekendData": [{"localeName": "en", "data": data}]}, {x for _, run in runs for x in run}

def cal_year(y, days, lw_days):
    by_date = {}
    for f in days:
        by_date.setdefault((f["month"], f["day"]), []).append(f)
    months = []
    for m in range(1, 13):
        cells = []
        for d in range(1, calendar.monthrange(y, m)[1] + 1):
            date = datetime.date(y, m, d)
            cells.append({"type": 0, "year": y, "month": m, "day": d, "dayOfWeek": (date.weekday() + 1) % 7 + 1,
                          "schoolHoliday": False, "longWeekend": date in lw_days, "festDays": by_date.get((m, d), [])})
        months.append({"year": y, "month": m, "monthTitles": [{"localeName": "en", "title": MONTHS[m - 1]}], "calCells": cells})
    return {"year": y, "calMonths": months}

def write(path, obj):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w", encoding="utf-8") as out:
        json.dump(obj, out, ensure_ascii=False, separators=(",", ":"))

for y in YEARS:
    yy = str(y - 2000)
    days = fest_days(y)
    lw, lw_days = long_weekends(y, days)
    write("src/main/assets/%s/%s_fest" % (yy, yy), {"year": y, "festDays": days})
    write("src/main/assets/%s/%s_longweekend" % (yy, yy), lw)
    write("src/main/assets/%s/%s_cal" % (yy, yy), cal_year(y, days, lw_days))
write("src/main/res/raw/regions.json", [{"id": "ALL", "regionNames": [{"localeName": "en", "title": "All of Ireland"}]},
                                        {"id": "NI", "regionNames": [{"localeName": "en", "title": "Northern Ireland"}]}])
