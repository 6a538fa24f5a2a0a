# Stand-in for the app's own backend server, which can't be had: courses (CourseApi.kt under /ddt-course/:
# course index, core courses with their questions and exam, accident videos of the week study, backup
# courses, traffic rules, course certificates) and traffic signs (TrafficSignApi.kt). The course data is
# the small plain set in courses.json; each user's progress is kept in state["courseProgress"].
import json
import os

from core import ApiError, COLLECTIONS, CONFIG, now_text, paged, route
from welfare import is_vip

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "courses.json"), encoding="utf-8") as f:
    DATA = json.load(f)

CONFIG.update({"examPassScore": 60})
# courseProgress: userId -> {"core": {id: status}, "accident": {id: status}, "regulation": {questionId: record},
# "signLearned": [ids], "signCollected": [ids], "signWrong": {questionId: questionType}, "exams": [CoreCourseRecord],
# "certificates": [CoreCourseLicenseRecord]}. Status 1 = started, 2 = learned.
# The seeded articles are what api/article/getArticle (messages.py) searches.
COLLECTIONS.update({"courseProgress": {}, "articles": DATA["articles"]})

CORE_COURSES = [dict(c, category=cat) for cat in DATA["coreCategories"] for c in cat["courses"]]
SUPP_COURSES = [c for group in DATA["suppCourses"] for c in group["courses"]]
REGULATIONS = [q for t in DATA["regulationTypes"] for q in t["questions"]]
SIGNS = [dict(s, typeId=t["typeId"], typeName=t["typeName"]) for t in DATA["signTypes"] for s in t["signs"]]


def progress(req):
    mine = req.state.data["courseProgress"].setdefault(str(req.user["id"]), {})
    for key, empty in (("core", {}), ("accident", {}), ("regulation", {}), ("signLearned", []),
                       ("signCollected", []), ("signWrong", {}), ("exams", []), ("certificates", [])):
        mine.setdefault(key, empty)
    return mine


def find(items, item_id, what):
    found = next((i for i in items if str(i["id"]) == str(item_id)), None)
    if found is None:
        raise ApiError("%s不存在" % what)
    return found


def unlocked(req, course):
    return 1 if course.get("free") or is_vip(req.user) else 0


FREE_UNTIL = "2099-12-31 23:59:59"  # a free course's unlock does not run out


def video_v2(req, course, status_of):
    """CoreCourseVideoV2 of a core or backup course."""
    return {"type": 1, "id": course["id"], "status": status_of.get(str(course["id"]), 0),
            "courseName": course["courseName"], "videoUrl": course["videoUrl"] if unlocked(req, course) else "",
            "imgUrl": course["imgUrl"], "expireTime": FREE_UNTIL if course.get("free") else req.user.get("vipExpireTime"),
            "isUnlocked": unlocked(req, course)}


def options(question, hide_answer=False):
    return [{k: v for k, v in o.items() if not (hide_answer and k in ("correct", "optionScore"))}
            for o in question["optionList"]]


def question_bean(question):
    """CoreCourseQuestionBean of an exam question (quSelectType 0: single choice, 1: multiple choice, as the bean reads)."""
    return {"id": question["id"], "quTitle": question["quTitle"], "quSelectType": question["quSelectType"],
            "auxiliaryType": question["auxiliaryType"], "auxiliaryUrl": question["auxiliaryUrl"],
            "optionList": options(question), "quResolve": question["quResolve"],
            "categoryId": None, "sort": DATA["examQuestions"].index(question) + 1}


def right_answer(question, chosen):
    """Whether the chosen options (ids, letters, or option texts) are exactly the right ones."""
    right = {o["id"] for o in question["optionList"] if o["correct"]}
    picked = {o["id"] for o in question["optionList"]
              if str(o["id"]) in chosen or o["quOptionChar"] in chosen or o["quOption"] in chosen}
    return right == picked


def chosen_list(value):
    if isinstance(value, (list, tuple)):
        return {str(v) for v in value}
    return {v.strip() for v in str(value or "").split(",") if v.strip()}


# ---- course index, accident videos (week study) ----

@route("GET", "api/app/course/getIndex")
def course_index(req):
    return DATA["courseHome"]


@route("GET", "api/app/course/checkCourse")
def check_course(req):
    """Whether every core course is learned."""
    return all(progress(req)["core"].get(str(c["id"])) == 2 for c in CORE_COURSES)


def accident_videos(req, category):
    status = progress(req)["accident"]
    return [dict(v, status=status.get(str(v["id"]), 0)) for v in category["videos"]]


@route("GET", "api/app/accident/getIndex")
def accident_index(req):
    return [{"id": c["id"], "name": c["name"], "videoDTOS": accident_videos(req, c)} for c in DATA["accidents"]]


@route("GET,POST", "api/app/accident/getVideo")
def accident_video(req):
    """AccidentDetail: the videos of the category `search` (all categories when blank)."""
    search = req.arg("search")
    videos = [v for c in DATA["accidents"] if search in (None, "") or str(c["id"]) == str(search)
              for v in accident_videos(req, c)]
    page = paged(videos, req)
    return {"records": page["records"], "total": page["total"]}


def set_accident_status(req, status):
    video = find([v for c in DATA["accidents"] for v in c["videos"]], req.arg("id"), "视频")
    statuses = progress(req)["accident"]
    statuses[str(video["id"])] = max(statuses.get(str(video["id"]), 0), status)
    return "success"


@route("GET", "api/app/accident/learningStart")
def learning_start(req):
    return set_accident_status(req, 1)


@route("GET", "api/app/accident/learningComplete")
def learning_complete(req):
    return set_accident_status(req, 2)


# ---- core courses ----

def category_beans(req, only_unlearned):
    status = progress(req)["core"]
    result = []
    for category in DATA["coreCategories"]:
        details = [{"id": c["id"], "cover": c["imgUrl"], "type": c["mediaType"],
                    "categoryLevel1": category["categoryLevel1"], "categoryLevel2": category["categoryLevel2"],
                    "carNames": c["carNames"], "learningStatus": status.get(str(c["id"]), 0),
                    "width": category["width"], "height": category["height"]} for c in category["courses"]]
        if only_unlearned:
            details = [d for d in details if d["learningStatus"] != 2]
        if details:
            result.append(dict({k: category[k] for k in ("id", "categoryLevel1", "categoryLevel2", "cover", "width",
                                                         "height")}, detailList=details))
    return {"list": result}


@route("GET,POST", "api/app/coreCourse/getCategoryList")
def core_category_list(req):
    return category_beans(req, False)


@route("GET,POST", "api/app/coreCourse/getUnLearn")
def core_unlearned(req):
    return category_beans(req, True)


@route("GET,POST", "api/app/coreCourse/getDetail")
def core_detail(req):
    course = find(CORE_COURSES, req.arg("id"), "课程")
    if not unlocked(req, course):
        raise ApiError("开通会员后可学习该课程")
    question, category = course["question"], course["category"]
    return {"id": course["id"], "mediaType": course["mediaType"], "videoUrl": course["videoUrl"],
            "categoryId": category["id"], "categoryLevel1": category["categoryLevel1"],
            "categoryLevel2": category["categoryLevel2"],
            "learningStatus": progress(req)["core"].get(str(course["id"]), 0),
            "courseQuestion": {"id": question["id"], "videoId": course["id"], "quTitle": question["quTitle"],
                               "quSelectType": question["quSelectType"], "auxiliaryType": question["auxiliaryType"],
                               "auxiliaryUrl": question["auxiliaryUrl"], "optionList": options(question),
                               "quResolve": question["quResolve"]}}


@route("GET,POST", "api/app/coreCourse/saveRecord")
def core_save_record(req):
    course = find(CORE_COURSES + SUPP_COURSES, req.arg("courseId"), "课程")
    if not unlocked(req, course):
        raise ApiError("开通会员后可学习该课程")
    statuses = progress(req)["core"]
    statuses[str(course["id"])] = max(statuses.get(str(course["id"]), 0), int(req.arg("status")))
    return True


@route("GET,POST", "api/app/coreCourse/answer")
def core_answer(req):
    """Checks the answer to a course video's question; a right answer marks the course learned."""
    course = next((c for c in CORE_COURSES if str(c["question"]["id"]) == str(req.arg("quId"))), None)
    if course is None:
        raise ApiError("题目不存在")
    if not unlocked(req, course):
        raise ApiError("开通会员后可学习该课程")
    chosen = chosen_list(req.query_lists.get("userQuOption") if req.method == "GET" else req.arg("userQuOption"))
    right = right_answer(course["question"], chosen)
    if right:
        progress(req)["core"][str(course["id"])] = 2
    return right


@route("GET,POST", "api/app/coreCourse/list")
def core_list(req):
    return {k: v for k, v in paged([video_v2(req, c, progress(req)["core"]) for c in CORE_COURSES], req).items()
            if k in ("records", "total", "size")}


@route("GET", "api/app/coreCourse/subList")
def core_sub_list(req):
    return {k: v for k, v in paged([video_v2(req, c, progress(req)["core"]) for c in SUPP_COURSES], req).items()
            if k in ("records", "total", "size")}


# ---- exam ----

@route("GET", "api/app/coreCourse/freeQuestion")
def free_question(req):
    return {"questionsList": [question_bean(q) for q in DATA["examQuestions"] if q["free"]]}


@route("GET", "api/app/coreCourse/questionList")
def question_list(req):
    if not is_vip(req.user):
        raise ApiError("开通会员后可参加完整考试")
    return {"questionsList": [question_bean(q) for q in DATA["examQuestions"]]}


def grade(req, answers):
    """CoreCourseResult of a list of CoreAnswerBody; the attempt is kept for scoreList."""
    details, total = [], 0.0
    for answer in answers:
        question = find(DATA["examQuestions"], answer.get("quId"), "题目")
        chosen = chosen_list(answer.get("optionId"))
        right = right_answer(question, chosen)
        total += question["score"] if right else 0
        details.append({"id": len(details) + 1, "quId": question["id"], "quScore": float(question["score"]),
                        "quOpt": ",".join(o["quOptionChar"] for o in question["optionList"] if o["correct"]),
                        "userOpt": ",".join(o["quOptionChar"] for o in question["optionList"] if str(o["id"]) in chosen),
                        "userOptValue": ",".join(sorted(chosen)), "answerId": None, "answerCorrect": 1 if right else 0,
                        "questionsDTO": question_bean(question)})
    exams = progress(req)["exams"]
    right_count = sum(d["answerCorrect"] for d in details)
    exams.append({"time": now_text(), "answerCount": len(details), "answerRightCount": right_count,
                  "answerWrongCount": len(details) - right_count, "answerRightScore": total,
                  "answerWrongScore": sum(d["quScore"] for d in details) - total, "totalScore": total,
                  "answerScore": total, "resultTimes": len(exams) + 1, "resultDetails": details})
    return {"pass": passes(req, total), "totalScore": total}


def passes(req, score):
    """Whether an exam's score reaches the pass score."""
    return score >= req.state.config["examPassScore"]


@route("POST", "api/app/coreCourse/answerList")
def core_answer_list(req):
    return grade(req, req.body if isinstance(req.body, list) else [])


@route("POST", "api/app/coreCourse/questionAnswer")
def core_question_answer(req):
    return grade(req, req.arg("answerList") or [])


@route("GET", "api/app/coreCourse/scoreList")
def core_score_list(req):
    exams = progress(req)["exams"]
    return {"answerTimes": len(exams), "details": exams[::-1]}


# ---- backup courses ----

@route("GET", "api/app/suppCourse/getSuppCourseList")
def supp_course_list(req):
    status = progress(req)["core"]
    return [{"suppId": g["suppId"], "suppName": g["suppName"], "categoryStyle": g["categoryStyle"],
             "record": [video_v2(req, c, status) for c in g["courses"]]} for g in DATA["suppCourses"]]


@route("GET,POST", "api/app/suppCourse/getSuppCourseDetailList")
def supp_course_detail_list(req):
    group = next((g for g in DATA["suppCourses"] if str(g["suppId"]) == str(req.arg("suppId"))), None)
    if group is None:
        raise ApiError("课程不存在")
    page = paged([video_v2(req, c, progress(req)["core"]) for c in group["courses"]], req)
    return {k: page[k] for k in ("records", "total", "size")}


# ---- course certificates ----

@route("GET", "api/app/certificate/createCertificate")
def create_certificate(req):
    if not any(passes(req, e["totalScore"]) for e in progress(req)["exams"]):
        raise ApiError("请先通过课程测试")
    progress(req)["certificates"].append({"createDate": now_text(), "imgUrl": "",
                                          "nickName": req.arg("nickName") or req.user.get("nickName")})
    return True


@route("GET,POST", "api/app/certificate/certificateList")
def certificate_list(req):
    page = paged(progress(req)["certificates"][::-1], req)
    return {k: page[k] for k in ("records", "total", "size")}


# ---- traffic rules ----

@route("GET", "api/app/trafficRegulation/getIndex")
def regulation_index(req):
    records = progress(req)["regulation"]
    result = []
    for kind in DATA["regulationTypes"]:
        answered = [records[str(q["id"])] for q in kind["questions"] if str(q["id"]) in records]
        right = len([r for r in answered if r["isRight"] == 1])
        result.append({"id": kind["id"], "context": kind["context"], "questionNum": len(kind["questions"]),
                       "answerNum": len(answered), "rightRate": right / len(answered) if answered else 0.0})
    return result


@route("GET", "api/app/trafficRegulation/getRegulationByType")
def regulation_by_type(req):
    kind = find(DATA["regulationTypes"], req.arg("id"), "分类")
    records = progress(req)["regulation"]
    result = []
    for question in kind["questions"]:
        record = records.get(str(question["id"]), {})
        result.append(dict(question, rightOption=next(o["id"] for o in question["optionDTOS"] if o["isRight"]),
                           isRight=record.get("isRight"), everIsRight=record.get("everIsRight"),
                           optionDTOS=[dict(o, isSelected=1 if o["id"] == record.get("optionId") else 0)
                                       for o in question["optionDTOS"]]))
    return result


@route("GET,POST", "api/app/trafficRegulation/saveQuestionRecord")
def regulation_save_record(req):
    question = find(REGULATIONS, req.arg("trafficRegulationId"), "题目")
    option = find(question["optionDTOS"], req.arg("regulationOptionId"), "选项")
    records = progress(req)["regulation"]
    before = records.get(str(question["id"]), {})
    records[str(question["id"])] = {"optionId": option["id"], "isRight": option["isRight"],
                                    "everIsRight": 1 if option["isRight"] or before.get("everIsRight") else 0}
    return True


# ---- traffic signs ----

def sign_view(req, sign):
    mine = progress(req)
    return dict(sign, isLearning=1 if sign["id"] in mine["signLearned"] else 0,
                isCollect=1 if sign["id"] in mine["signCollected"] else 0)


def sign_types(req, signs):
    """TrafficSignBean per type that has any of `signs`; rate is the share learned."""
    result = []
    for kind in DATA["signTypes"]:
        of_type = [sign_view(req, s) for s in signs if s["typeId"] == kind["typeId"]]
        if of_type:
            learned = len([s for s in of_type if s["isLearning"]])
            result.append({"typeId": kind["typeId"], "typeName": kind["typeName"], "signDTOS": of_type,
                           "num": len(of_type), "rate": round(learned / len(of_type), 2)})
    return result


def signs_for(id_text):
    """The sign with this id, else the signs of the type with this id."""
    found = [s for s in SIGNS if str(s["id"]) == id_text] or [s for s in SIGNS if s["typeId"] == id_text]
    if not found:
        raise ApiError("标志不存在")
    return found


@route("GET", "api/app/peakTrafficSign/getIndex")
def sign_index(req):
    return sign_types(req, SIGNS)


@route("POST", "api/app/peakTrafficSign/getSignByType")
def sign_by_type(req):
    signs = [sign_view(req, s) for s in SIGNS if s["typeId"] == str(req.arg("typeId") or "")]
    if req.arg("isLearning") not in (None, ""):
        signs = [s for s in signs if s["isLearning"] == int(req.arg("isLearning"))]
    return signs


@route("GET", "api/app/peakTrafficSign/saveLearningRecord/{id}")
def sign_learned(req):
    learned = progress(req)["signLearned"]
    learned += [s["id"] for s in signs_for(req.params["id"]) if s["id"] not in learned]
    return True


@route("GET", "api/app/peakTrafficSign/getCollectSign")
def sign_collections(req):
    collected = progress(req)["signCollected"]
    return sign_types(req, [s for s in SIGNS if s["id"] in collected])


@route("GET", "api/app/peakTrafficSign/saveCollectRecord/{id}")
def sign_collect(req):
    collected = progress(req)["signCollected"]
    collected += [s["id"] for s in signs_for(req.params["id"]) if s["id"] not in collected]
    return True


@route("GET", "api/app/peakTrafficSign/cancelCollect/{id}")
def sign_cancel_collect(req):
    ids = {s["id"] for s in signs_for(req.params["id"])}
    progress(req)["signCollected"] = [i for i in progress(req)["signCollected"] if i not in ids]
    return True


@route("GET", "api/app/peakTrafficSign/getTrafficQuestion")
def sign_questions(req):
    return DATA["signQuestions"]


@route("POST", "api/app/peakTrafficSign/saveQuestionRecord")
def sign_save_question(req):
    """Keeps a wrong answer (option `id` of question `questionId`) in the error records; a right one clears it."""
    question = find(DATA["signQuestions"], req.arg("questionId"), "题目")
    option = find(question["optionDTOS"], req.arg("id"), "选项")
    wrong = progress(req)["signWrong"]
    if option["isRight"]:
        wrong.pop(str(question["id"]), None)
    else:
        wrong[str(question["id"])] = req.arg("questionType") or question["questionType"]
    return True


@route("GET", "api/app/peakTrafficSign/getQuestionRecords")
def sign_error_records(req):
    wrong = progress(req)["signWrong"]
    groups = {}
    for question in DATA["signQuestions"]:
        if str(question["id"]) in wrong:
            groups.setdefault(str(wrong[str(question["id"])]), []).append(question)
    return [{"questionType": kind, "type": int(kind) if kind.isdigit() else None, "dtoList": questions}
            for kind, questions in groups.items()]
