/*
 * Looks up the Spring bean named "deptService" on each call and returns it as a DeptService.
 */
package workflow.service.factory;

import workflow.common.SpringBeanUtils;
import workflow.service.DeptService;

public class DeptServiceFactory {

    public static DeptService creator() {
        DeptService service = (DeptService) SpringBeanUtils.getBean("deptService");
        return service;

    }

}
