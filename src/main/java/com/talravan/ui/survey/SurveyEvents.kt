package com.talravan.ui.survey

import com.talravan.util.event.Events

/**
 * The one-shot actions of the survey sheet, posted through the survey screen's events.
 */
class ClickOnPreviousSurveyQuestion : Events()

/**
 * Carries no data; the sheet reacts to its type alone.
 */
class ClickOnNextSurveyQuestion : Events()

class ClickOnFinishSurvey : Events()
