package cn.evvitra.ad.inland.util;

import java.util.concurrent.Executor;

/**
 * 任务执行器
 */
public interface TaskExecutor2 extends Executor {}
