package com.solrino.coach.ads
