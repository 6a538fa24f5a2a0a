package com.solrino.coach.activities
