package utils

/* Other names under which many screens call helpers that this package already has. */

typealias ToastUtil = ToastHelper

typealias ToastUtils = ToastHelper

typealias AppUtils = CommonUtils
