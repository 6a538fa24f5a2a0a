package app.dallatra.com.bean.dra

/** The home payload of the DRA service is the home bean the screens show. */
typealias DRAHomeData = DRAHomeBean
