package com.dalvafen.bussiness.app;

/**
 * App 层能力, 由 Application 注册到 AppService
 */
public interface IApp {
}
